/*
 * Exposes one ContentHolder as both a Store and a Dispatcher. dispatch forwards each item to the
 * holder's accept method. copy builds a wrapper around a fresh ContentHolder instead of sharing
 * this one.
 */
package unnamed;

public final class StoreWrapper implements Store, Dispatcher {
    public final ContentHolder store;

    public StoreWrapper(ContentHolder contentHolder) {
        this.store = contentHolder;
    }

    @Override
    public final ContentHolder getStore() {
        return this.store;
    }

    @Override
    public final void dispatch(Item item) {
        this.store.accept(item);
    }

    @Override
    public final Store copy() {
        return new StoreWrapper(new ContentHolder((byte) 4));
    }
}
