/*
 * Mutable holder for one StateValue and two flags, on top of ClosableUtils.
 */
package unnamed;

public final class ExtendedState extends ClosableUtils {
    public StateValue value;
    public boolean primaryFlag;
    public boolean secondaryFlag;
}
