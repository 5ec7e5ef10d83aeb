/*
 * A Callable that runs target.invoke(argument) and returns Unit.INSTANCE. It makes the same call
 * whatever the mode value is.
 */
package unnamed;

public final class ActionTask implements Callable {
   public final byte mode;
   public final ComposeFunction1 target;
   public final Navigation argument;

   public ActionTask(ComposeFunction1 target, Navigation argument, byte mode) {
      this.mode = mode;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final Object call() {
      byte mode = this.mode;
      Unit unit = Unit.INSTANCE;
      Navigation argument = this.argument;
      ComposeFunction1 target = this.target;
      switch(mode) {
      case 0:
         target.invoke(argument);
         return unit;
      default:
         target.invoke(argument);
         return unit;
      }
   }
}
