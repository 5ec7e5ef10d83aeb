/*
 * Continuation frame for MetroHelpers.fetchUrlText that keeps its connection, stream, last result
 * and resume state between suspensions.
 */
package unnamed;

import java.io.InputStream;
import java.net.HttpURLConnection;

public final class UrlFetchContinuation extends ContinuationImpl2 {
	public HttpURLConnection connection;
	public InputStream stream;
	public Object result;
	public int state;

	public UrlFetchContinuation(lf0 completion) {
		super(completion);
	}

	@Override
	public final Object continueWith(Object result) {
		this.result = result;
		// sign bit marks the state machine as being resumed
		this.state |= Integer.MIN_VALUE;
		// Re-enters fetchUrlText with this frame so it carries on from the saved state and result.
		return MetroHelpers.fetchUrlText(null, this);
	}
}
