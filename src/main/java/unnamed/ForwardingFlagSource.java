/*
 * Implements a flag source in which the enabled and active answers come from two lazy values built
 * from one flag config. Attachment, content resolution and float adjustment pass straight to the
 * delegate, so the delegate decides only those three.
 */
package unnamed;

public final class ForwardingFlagSource implements FlagSource2 {
    public final FlagSource2 delegate;
    public final LazyValue2 nonEmptyFlag;
    public final LazyValue2 activeFlag;

    public ForwardingFlagSource(FlagSource2 delegate, FlagConfig flagConfig) {
        this.delegate = delegate;
        // Provider kind 0 backs isEnabled and kind 1 backs isActive, and both read the same
        // config.
        this.nonEmptyFlag = LazyFactory.of(new LazyFlagProvider(flagConfig, (byte) 0));
        this.activeFlag = LazyFactory.of(new LazyFlagProvider(flagConfig, (byte) 1));
    }

    @Override
    public boolean isActive() {
        return ((Boolean) activeFlag.getValue()).booleanValue();
    }

    @Override
    public boolean isAttached() {
        return delegate.isAttached();
    }

    @Override
    public boolean isEnabled() {
        return ((Boolean) nonEmptyFlag.getValue()).booleanValue();
    }

    @Override
    public Object resolveContent(ContentNode contentNode, BiCallback block, Continuation2 continuation) {
        return delegate.resolveContent(contentNode, block, continuation);
    }

    @Override
    public float adjustFloat(float f) {
        return delegate.adjustFloat(f);
    }
}
