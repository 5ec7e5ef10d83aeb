/*
 * Wraps a byte array so it can be written to a Parcel: the array becomes field 2 inside a header
 * that Checks opens and then closes, and CREATOR is a ParcelCreator built with byte 27.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ByteArrayParcelable extends ParcelableBase {
    public static final Parcelable.Creator<ByteArrayParcelable> CREATOR = new ParcelCreator((byte) 27);
    public final byte[] data;

    public ByteArrayParcelable(byte[] bArr) {
        this.data = bArr;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The header is begun before the field is written, and the position it returns is given
        // back to endHeader afterwards, so the field lies inside it.
        int iM0 = Checks.beginHeader(parcel, 20293);
        Checks.writeBytes(parcel, 2, this.data);
        Checks.endHeader(parcel, iM0);
    }
}
