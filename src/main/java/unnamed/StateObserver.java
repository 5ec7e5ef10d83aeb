/*
 * Reacts to a toggle change for a route layer. When the toggle differs from the layer's active
 * state, it sets the layer's visibility and starts or stops the route. Switching on also shares
 * pages, and switching off invalidates the cache.
 */
package unnamed;

public final class StateObserver implements ActionCallback {
   public final RouteLayer layer;
   public final boolean enabled;
   public final RouteSettings settings;
   public final PlanSnapshot snapshot;
   public final RouteMap map;
   public final PlanLayoutScope layoutScope;
   public final CachePolicy cachePolicy;
   public final SourceOwner owner;
   public final PlanRenderer renderer;

   public StateObserver(RouteLayer layer, boolean enabled, RouteSettings settings, PlanSnapshot snapshot, RouteMap map, PlanLayoutScope layoutScope, CachePolicy cachePolicy, SourceOwner owner, PlanRenderer renderer) {
      this.layer = layer;
      this.enabled = enabled;
      this.settings = settings;
      this.snapshot = snapshot;
      this.map = map;
      this.layoutScope = layoutScope;
      this.cachePolicy = cachePolicy;
      this.owner = owner;
      this.renderer = renderer;
   }

   @Override
   public final Object invoke(Object arg) {
      ToggleState state = (ToggleState) arg;
      RouteLayer layer = this.layer;
      // Returns early when nothing changed, so repeated calls with the same state do no work.
      if (layer.isActive() == state.get()) {
         return Unit.INSTANCE;
      } else {
         boolean active = state.get();
         layer.visible.setValue(active);
         PlanSnapshot snapshot = this.snapshot;
         PlanLayoutScope layoutScope = this.layoutScope;
         // Starting needs the layer to report active and this observer to be enabled; any other
         // case stops the route.
         if (layer.isActive() && this.enabled) {
            ComposableLambdas.startRoute(this.settings, layer, snapshot, this.map, layoutScope);
         } else {
            ComposableLambdas.stopRoute(layer);
         }

         if (state.get()) {
            RoutePages pages = layer.getPages();
            // Sharing is launched in the owner's scope only when pages exist; with none, the
            // toggle still applies.
            if (pages != null) {
               RouteShareCoroutine task = new RouteShareCoroutine(this.renderer, snapshot, layer, pages, layoutScope, null, (byte) 2);
               CoroutineLaunch.launch(this.owner, null, null, task, 3);
            }
         }

         if (state.get()) {
            return Unit.INSTANCE;
         } else {
            // Turning off drops cached data; turning on keeps it.
            this.cachePolicy.invalidate(null);
            return Unit.INSTANCE;
         }
      }
   }
}
