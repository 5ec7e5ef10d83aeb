/*
 * s stores the resumed result, sets the sign bit of label, and then re-enters Checks.runCheck with
 * this object, passing null and false for its other arguments.
 */
package unnamed;

public final class ChecksContinuation extends nf0 {
   public int label;
   public Object result;

   public ChecksContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object s(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return Checks.runCheck(null, null, null, false, this);
   }
}
