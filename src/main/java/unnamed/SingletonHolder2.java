/*
 * Holds one shared YamlLoader, placed in a LazyHolder when the instance is built; get casts the
 * holder's value back to YamlLoader.
 */
package unnamed;

public final class SingletonHolder2 implements Function0 {

    public static final SingletonHolder2 INSTANCE = new SingletonHolder2();

    public final LazyHolder holder;

    public SingletonHolder2() {
        YamlLoader loader = new YamlLoader();
        holder = new LazyHolder(loader);
    }

    @Override
    public final YamlLoader get() {
        return (YamlLoader) holder.value;
    }
}
