/*
 * Focus node that hands focus handling to an owned FocusTargetNode and, while focused, keeps a pin
 * on the handle found by observing reads. onReadsChanged releases the previously stored pin before
 * pinning and storing the new one.
 */
package unnamed;

public final class FocusTarget extends DelegatingNodeBase implements ObserverNode, PaddingProvider {
    public final FocusTargetNode focusNode = new FocusTargetNode(0, new FetchFunctionReference(2, this, FocusTarget.class, "onFocusStateChange", "onFocusStateChange(Landroidx/compose/ui/focus/FocusState;Landroidx/compose/ui/focus/FocusState;)V", 0, (byte) 1), 9);
    public PinHandle pendingRequest;

    public FocusTarget() {
        // Delegation is set up at construction, before any read observation can run.
        delegate(this.focusNode);
    }

    @Override
    public final void onReadsChanged() {
        ValueHolder4 requester = new ValueHolder4();
        // The lambda stores whatever handle it reads into requester.value, which may stay null.
        ComposeUtils.observeReads(this, new CaptureLambda(requester, this, (byte) 16));
        PinHandle newRequester = (PinHandle)requester.value;
        FocusTargetNode coordinator = this.focusNode;
        // When this node is not focused, the stored handle is left unchanged, whether pinned or
        // not.
        if (coordinator.getFocusState().isFocused()) {
            PinHandle prevRequester = this.pendingRequest;
            if (prevRequester != null) {
                prevRequester.release();
            }
            if (newRequester != null) {
                newRequester.pin();
            } else {
                newRequester = null;
            }
            this.pendingRequest = newRequester;
        }
    }
}
