/*
 * Reads a pool size once, at class initialisation, from a system property, falling back to
 * 2097152.
 */
package unnamed;

public abstract class PoolSizeConfig {

    public static final int poolSize;

    static {
        Object parsed;
        int i;
        try {
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            if (property != null) {
                parsed = StringEquals.toIntOrNull(property);
            } else {
                parsed = null;
            }
        } catch (Throwable th) {
            parsed = new Failure(th);
        }
        // Any exception during lookup, a missing property or non-integer text such as "abc" gives
        // the default; "1024" gives 1024.
        if (parsed instanceof Failure) {
            parsed = null;
        }
        Integer value = (Integer) parsed;
        if (value != null) {
            i = value.intValue();
        } else {
            i = 2097152;
        }
        poolSize = i;
    }
}
