/*
 * Android binder interface whose single onResult call may fail with RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ReceiverCallback extends IInterface {
    void onResult(kr5 statusInfo) throws RemoteException;
}
