/*
 * Applies one kind of change to an EditableView from a single-argument callback. Kind 0 forwards a
 * ViewUpdate to applyUpdate, kind 1 sets the enabled flag, and any other kind replaces the style
 * with a non-null StyleState.
 */
package unnamed;

public final class StateSetter2 implements ActionCallback {
   public final byte kind;
   public final EditableView view;

   public StateSetter2(EditableView view, byte kind) {
      this.kind = kind;
      this.view = view;
   }

   @Override
   public final Object invoke(Object value) {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      EditableView view = this.view;
      switch (kind) {
         case 0:
            EditableView.applyUpdate(view, (ViewUpdate) value);
            return unit;
         case 1: {
            boolean isEnabled = (Boolean) value;
            // The selection is cleared through setSelection(-1, 1) only when enabled actually
            // changes to false; repeated false values do nothing.
            if (view.enabled != isEnabled) {
               view.enabled = isEnabled;
               if (!isEnabled) {
                  SelectionController controller = view.selectionController;
                  if (controller != null) {
                     controller.setSelection(-1, 1);
                  }
               }
            }

            return unit;
         }
         default: {
            StyleState style = (StyleState) value;
            style.getClass();
            view.style = style;
            return unit;
         }
      }
   }
}
