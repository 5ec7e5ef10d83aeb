/*
 * Continuation whose invokeSuspend stores the resumed value in input, sets the sign bit of label
 * while keeping its lower bits, and re-enters owner.process with itself.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationImpl2 {
   public Object result;
   public Object input;
   public int label;
   public final SuspendOwner owner;

   public SuspendContinuation2(SuspendOwner owner, ContinuationImpl2 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.input = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.process(this);
   }
}
