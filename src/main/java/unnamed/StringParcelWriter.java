/*
 * Sends the held text to a remote service: it obtains a parcel from the target's service, writes a
 * callback adapter and then the string, and transacts with code 5.
 */
package unnamed;

import android.os.Parcel;

public final class StringParcelWriter implements ParcelWriter {
    public String text;

    @Override
    public final void accept(Object parcelableTarget, Object callback) {
        ServiceClient target = (ParcelableTarget) parcelableTarget;
        Callback2 cb = (Callback2) callback;

        int i = ParcelConstants.value;
        CallbackAdapter adapter = new CallbackAdapter(cb);
        ParcelWriteSession session = (RemoteService) target.getService();
        String value = this.text;

        Parcel parcel = session.obtainParcel();
        // The callback is written before the string, so the receiving side must read them in that
        // order.
        ParcelUtil.writeCallback(parcel, adapter);
        parcel.writeString(value);
        session.transact(parcel, 5);
    }
}
