/*
 * Receives integer status updates and a separate reset notification.
 */
package unnamed;

public interface StateListener {

    void onState(int status);

    void onReset();
}
