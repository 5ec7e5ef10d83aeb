/*
 * Produces one of three values chosen by mode, all drawn from the shared ComponentScope and
 * ValueConverter. Modes 0 and 1 run an action through scope.executor.observe under a named key and
 * return whatever that action left in a ResultHolder. Mode 1 uses a mode-2 provider of this same
 * class as that action. Mode 2, and any other mode, computes the source node and returns its
 * rectangle at position 0, or RectF3.EMPTY when the node is not attached.
 */
package unnamed;

public final class ComponentProvider implements Producer {
   public final byte mode;
   public final ComponentScope scope;
   public final ValueConverter converter;

   public ComponentProvider(ComponentScope scope, ValueConverter converter, byte mode) {
      this.mode = mode;
      this.scope = scope;
      this.converter = converter;
   }

   @Override
   public final Object compute() {
      byte mode = this.mode;
      LayoutElement nodeFromSource = null;
      ValueConverter converter = this.converter;
      ComponentScope scope = this.scope;
      switch(mode) {
      case 0:
         DataKey key = scope.dataKey;
         CacheFetchAction condition = new CacheFetchAction(converter, (byte)2);
         ResultHolder result = new ResultHolder();
         scope.executor.observe("dataBuilder", key, new ResultAction(result, condition, (byte)3));
         Object value = result.value;
         // A holder still null after observe is reported through throwUninitialized; the throw
         // null after it only ends the branch for the compiler.
         if (value == null) {
            RouteUiKt.throwUninitialized("result");
            throw null;
         }

         return (DataResult)value;
      case 1:
         key = scope.positionKey;
         ComponentProvider boundsProvider = new ComponentProvider(scope, converter, (byte)2);
         ResultHolder boundsResult = new ResultHolder();
         scope.executor.observe("positioner", key, new ResultAction(boundsResult, boundsProvider, (byte)3));
         Object boundsValue = boundsResult.value;
         if (boundsValue == null) {
            RouteUiKt.throwUninitialized("result");
            throw null;
         }

         RectF3 bounds = (RectF3)boundsValue;
         return bounds;
      default:
         Object source = scope.source.compute();
         LayoutElement sourceNode = (LayoutElement)source;
         if (sourceNode.isAttached()) {
            nodeFromSource = sourceNode;
         }

         LayoutElement node = nodeFromSource;
         if (node == null) {
            return RectF3.EMPTY;
         }

         return converter.convert(node).rectAt(node.positionOf(0L));
      }
   }
}
