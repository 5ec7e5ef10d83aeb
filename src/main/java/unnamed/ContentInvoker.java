/*
 * Restart lambda that calls renderNavigationDispatcher again with every captured argument and the
 * current composer. The call is replayed exactly as first made, except that the change flags are
 * recomputed.
 */
package unnamed;

public final class ContentInvoker implements SuspendFunction2 {
    public final /* synthetic */ NavHostState target;
    public final /* synthetic */ boolean animated;
    public final /* synthetic */ Callback leading;
    public final /* synthetic */ Callback trailing;
    public final /* synthetic */ boolean active;
    public final /* synthetic */ Callback onClick;
    public final /* synthetic */ Callback label;
    public final /* synthetic */ int flags;

    public /* synthetic */ ContentInvoker(NavHostState navigator, boolean saveState, Callback leadingIcon, Callback trailingIcon, boolean checked, Callback properties, Callback label, int i) {
        this.target = navigator;
        this.animated = saveState;
        this.leading = leadingIcon;
        this.trailing = trailingIcon;
        this.active = checked;
        this.onClick = properties;
        this.label = label;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on in the captured flags before the conversion. For example, captured
        // flags 6 become 7.
        int updateChangedFlags = ByteUtils.updateChangedFlags(this.flags | 1);
        // Arguments are forwarded in the same order the constructor received them.
        RankingUtils.renderNavigationDispatcher(this.target, this.animated, this.leading, this.trailing, this.active, this.onClick, this.label, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
