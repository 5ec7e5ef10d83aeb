/*
 * Interface exposing one shared FlagProvider instance, built once from a byte argument.
 */
package unnamed;

public interface ConstantHolder {
    public static final FlagProvider DEFAULT = new FlagProvider((byte) 2);
}
