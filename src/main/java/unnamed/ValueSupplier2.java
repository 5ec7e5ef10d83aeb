/*
 * Wraps its stored Integer in a new mutable state on every call. Both mode branches build the same
 * kind of state.
 */
package unnamed;

public final class ValueSupplier2 implements Callback {
   public final byte mode;
   public final Integer mViewportView;

   public ValueSupplier2(Integer value, byte mode) {
      this.mode = mode;
      this.mViewportView = value;
   }

   @Override
   public final Object get() {
      if (this.mode != 0) {
         MutableState2 state = MutableStates.mutableStateOf(this.mViewportView);
         return state;

      } else {
         MutableState2 state = MutableStates.mutableStateOf(this.mViewportView);
         return state;

      }
   }
}
