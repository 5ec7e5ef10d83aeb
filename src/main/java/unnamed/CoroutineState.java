/*
 * A continuation frame that records the result it resumes with and re-enters ResultUtil.run with
 * itself.
 */
package unnamed;

public final class CoroutineState extends ContinuationImpl2 {
   public ObjectRef objectRef;
   public Object result;
   public int label;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sign bit marks this call as a resumption.
      this.label |= Integer.MIN_VALUE;
      return ResultUtil.run(0L, null, this);
   }

   public CoroutineState(CoroutineContinuation completion) {
      super(completion);
   }
}
