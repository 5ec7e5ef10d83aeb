/*
 * Callback that receives a session together with an integer index.
 */
package unnamed;

public interface IndexedCallback {

    void onResult(Session session, int index);
}
