/*
 * Resumes a suspended RenderScope.process call. invokeSuspend stores the incoming result, sets the
 * sign bit of label and reenters process with this frame.
 */
package unnamed;

public final class ContinuationImpl3 extends Continuation2 {
   public final RenderScope owner;
   public int label;
   public Object result;

   public ContinuationImpl3(RenderScope owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.process(this);
   }
}
