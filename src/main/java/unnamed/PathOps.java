/*
 * Declares how a z54 is picked for a float, an int array or by default, plus a boolean flag.
 */
package unnamed;

public interface PathOps {
    z54 forValue(float value);

    z54 forState(int[] state);

    z54 getDefault();

    boolean isStateful();
}
