/*
 * Modifier element that links its layout node to a focus requester. Two elements are equal when
 * their requesters are equal, and the hash comes only from the requester.
 */
package unnamed;

final class FocusRequesterElement extends ModifierNode {
   public final FocusRequester requester;

   public FocusRequesterElement(FocusRequester requester) {
      this.requester = requester;
   }

   @Override
   public final NodeBase create() {
      FocusRequesterNode focusRequesterNode = new FocusRequesterNode();
      focusRequesterNode.requester = this.requester;
      return focusRequesterNode;
   }

   @Override
   public final void update(NodeBase node) {
      FocusRequesterNode requesterNode = (FocusRequesterNode)node;
      requesterNode.requester.nodes.remove(requesterNode);
      requesterNode.requester = this.requester;
      requesterNode.requester.nodes.add(requesterNode);
   }

   @Override
   public final int hashCode() {
      return this.requester.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FocusRequesterElement)) {
         return false;
      } else {
         FocusRequesterElement element = (FocusRequesterElement)other;
         return Intrinsics.areEqual(this.requester, element.requester);
      }
   }

   @Override
   public final String toString() {
      return "FocusRequesterElement(focusRequester=" + this.requester + ")";
   }
}
