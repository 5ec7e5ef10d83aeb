/*
 * Answers each BaseSerializer query by fetching the DelegateSerializer held by the shared delegate
 * provider and forwarding the call with its arguments unchanged; instance carries no state of its
 * own.
 */
package unnamed;

public final class LazyDelegatingSerializer extends BaseSerializer {

    // instance 就是这个 object 自身
    public static final LazyDelegatingSerializer instance = new LazyDelegatingSerializer();

    // 延迟创建的委托序列化器
    public static final InputMethodProvider delegate = RankingUtils.createSorter(
        LazyMode.PUBLICATION,
        new DefaultValueProvider((byte) 1)
    );

    @Override
    public final TypeDescriptor getValue() {
        // The cast throws ClassCastException if the provider yields anything but a
        // DelegateSerializer.
        return ((DelegateSerializer) delegate.getValue()).getValue();
    }

    @Override
    public final PlanSerializer findSerializer(
        DecodeContext context,
        String icon
    ) {
        return ((DelegateSerializer) delegate.getValue()).findSerializer(context, icon);
    }

    @Override
    public final PlanSerializer findPolymorphicSerializer(
        Coroutines encoder,
        Object realEncoder
    ) {
        return ((DelegateSerializer) delegate.getValue()).findPolymorphicSerializer(encoder, realEncoder);
    }
}
