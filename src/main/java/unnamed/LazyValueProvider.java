/*
 * Factory callback that picks what to build from the action byte.
 */
package unnamed;

public final class LazyValueProvider implements Callback {
   public final byte action;
   public final LazySource source;

   public LazyValueProvider(LazySource source, byte action) {
      this.action = action;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      byte action = this.action;
      LazySource source = this.source;
      switch (action) {
         // Action 0 adds a new entry to the source's registry before returning it, so the caller
         // gets an entry that is already registered. Any other action returns a delegate over a
         // factory for the source.
         case 0:
            LazyEntry entry = new LazyEntry();
            source.registry().add(entry);
            return entry;
         default:
            DelegateA delegate = new DelegateA(new LazyFactory(source, (byte)9));
            return delegate;
      }
   }
}
