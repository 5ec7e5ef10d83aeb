/*
 * Element that carries a text field's semantics inputs and creates or updates an ig0 node from
 * them. g builds a fresh node, copies every field onto it and registers a gg0 callback on the sn4
 * manager. h copies the fields onto an existing node and asks xj1.k to refresh it when certain
 * inputs changed. It registers the callback again only when the manager instance differs. equals,
 * hashCode and toString cover the same eight fields, with readOnly and isPassword fixed at false.
 */
package unnamed;

public final class CoreTextFieldSemanticsModifier extends lm2 {
   public final pt4 transformedText;
   public final bo4 value;
   public final sz1 state;
   public final boolean enabled;
   public final fz2 offsetMapping;
   public final sn4 manager;
   public final rk1 imeOptions;
   public final b91 focusRequester;

   public CoreTextFieldSemanticsModifier(pt4 transformedText, bo4 value, sz1 state, boolean enabled, fz2 offsetMapping, sn4 manager, rk1 imeOptions, b91 focusRequester) {
      this.transformedText = transformedText;
      this.value = value;
      this.state = state;
      this.enabled = enabled;
      this.offsetMapping = offsetMapping;
      this.manager = manager;
      this.imeOptions = imeOptions;
      this.focusRequester = focusRequester;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CoreTextFieldSemanticsModifier)) {
         return false;
      } else {
         CoreTextFieldSemanticsModifier that = (CoreTextFieldSemanticsModifier)other;
         // transformedText and offsetMapping are compared with equals, and value, imeOptions and
         // focusRequester through fq1.D. state and manager must be the very same instance.
         if (!this.transformedText.equals(that.transformedText)) {
            return false;
         } else if (!fq1.D(this.value, that.value)) {
            return false;
         } else if (this.state != that.state) {
            return false;
         } else if (this.enabled != that.enabled) {
            return false;
         } else if (!this.offsetMapping.equals(that.offsetMapping)) {
            return false;
         } else if (this.manager != that.manager) {
            return false;
         } else if (!fq1.D(this.imeOptions, that.imeOptions)) {
            return false;
         } else {
            return fq1.D(this.focusRequester, that.focusRequester);
         }
      }
   }

   @Override
   public final em2 g() {
      ig0 node = new ig0();
      node.E = this.transformedText;
      node.F = this.value;
      node.G = this.state;
      node.H = this.enabled;
      node.I = this.offsetMapping;
      sn4 selectionManager = this.manager;
      node.J = selectionManager;
      node.K = this.imeOptions;
      node.L = this.focusRequester;
      // The callback built here has kind byte 4, while h installs kind 0 when the manager changes,
      // so the two paths leave different gg0 variants on the manager.
      selectionManager.f = new gg0(node, (byte)4);
      return node;
   }

   @Override
   public final void h(em2 element) {
      ig0 node = (ig0)element;
      // The old enabled, imeOptions and manager values are read before they are overwritten, so
      // they can be compared with the new values below.
      boolean oldEnabled = node.H;
      rk1 oldImeOptions = node.K;
      sn4 oldManager = node.J;
      node.E = this.transformedText;
      bo4 newValue = this.value;
      node.F = newValue;
      node.G = this.state;
      boolean newEnabled = this.enabled;
      node.H = newEnabled;
      node.I = this.offsetMapping;
      sn4 newManager = this.manager;
      node.J = newManager;
      rk1 newImeOptions = this.imeOptions;
      node.K = newImeOptions;
      node.L = this.focusRequester;
      // xj1.k runs when enabled flips, when imeOptions differ under fq1.D, or when zo4.c is false
      // for the new value's b. Otherwise only the fields are replaced.
      if (newEnabled != oldEnabled || newEnabled != oldEnabled || !fq1.D(newImeOptions, oldImeOptions) || !zo4.c(newValue.b)) {
         xj1.k(node);
      }

      // The comparison is by identity, so an equal but distinct manager still gets a new callback,
      // and an unchanged manager keeps the one it holds.
      if (newManager != oldManager) {
         newManager.f = new gg0(node, (byte)0);
      }

   }

   @Override
   public final int hashCode() {
      // 1237 is Boolean.hashCode(false), for the fixed readOnly and isPassword flags
      int result = this.transformedText.hashCode() * 31;
      result = (this.value.hashCode() + result) * 31;
      result = ((this.state.hashCode() + result) * 31 + 1237) * 31;
      // Each step adds one field and multiplies by 31, in the same order that equals checks them.
      // The fixed flags contribute only constants, so they never tell two instances apart.
      result = ((Boolean.hashCode(this.enabled) + result) * 31 + 1237) * 31;
      result = (this.offsetMapping.hashCode() + result) * 31;
      result = (this.manager.hashCode() + result) * 31;
      result = (this.imeOptions.hashCode() + result) * 31;
      return this.focusRequester.hashCode() + result;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("CoreTextFieldSemanticsModifier(transformedText=");
      builder.append(this.transformedText);
      builder.append(", value=");
      builder.append(this.value);
      builder.append(", state=");
      builder.append(this.state);
      builder.append(", readOnly=");
      builder.append(false);
      builder.append(", enabled=");
      builder.append(this.enabled);
      builder.append(", isPassword=");
      builder.append(false);
      builder.append(", offsetMapping=");
      builder.append(this.offsetMapping);
      builder.append(", manager=");
      builder.append(this.manager);
      builder.append(", imeOptions=");
      builder.append(this.imeOptions);
      builder.append(", focusRequester=");
      builder.append(this.focusRequester);
      builder.append(')');
      return builder.toString();
   }
}
