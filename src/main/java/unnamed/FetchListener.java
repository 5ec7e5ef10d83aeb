/*
 * Callback that takes messages as an int id with Serializable data, plus a completion call.
 */
package unnamed;

import java.io.Serializable;

public interface FetchListener {
	void onMessage(int id, Serializable data);
	void onComplete();
}
