/*
 * Wraps System.currentTimeMillis as a zero-argument function object; its shared instance is
 * described by arity 0, owner System, name and JVM signature.
 */
package unnamed;

public final class CurrentTimeMillisFunction extends ActionFunction implements Callback {
  public static final CurrentTimeMillisFunction CURRENT_TIME_MILLIS = new CurrentTimeMillisFunction(0,System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

  @Override
  public final Object invoke() {
    long time = System.currentTimeMillis();
    return time;
  }

  public CurrentTimeMillisFunction(int arity, Class owner, String name, String signature, int flags) {
    super(arity, owner, name, signature, flags);
  }
}
