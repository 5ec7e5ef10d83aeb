/*
 * Passes a remote binder, a descriptor and a kind to ParcelWriteSession and adds nothing else.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteInterfaceProxy extends ParcelWriteSession implements li5 {
	public RemoteInterfaceProxy(IBinder remote, String descriptor, byte kind) {
		super(remote, descriptor, kind);
	}
}
