/*
 * Produces a value from a StateSource by mode. Mode 0 reads the current state and returns its
 * value field; any other mode returns RankingUtils.getCurrentProcess for the source's snapshot.
 */
package unnamed;

public final class StateProvider implements Producer {
   public final byte mode;
   public final StateSource source;

   public StateProvider(StateSource source, byte mode) {
      this.mode = mode;
      this.source = source;
   }

   @Override
   public final Object compute() {
      byte mode = this.mode;
      StateSource source = this.source;
      switch(mode) {
      case 0:
         return ((StateValue)source.state.getValue()).value;
      default:
         return RankingUtils.getCurrentProcess(source.snapshot);
      }
   }
}
