/*
 * Parcelable width-and-height pair with value equality. It is written to a parcel as two ints and
 * recreated through the shared creator with selector 3.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class Dimensions implements Parcelable {
    public static final Creator<Dimensions> CREATOR = new ParcelableCreator((byte) 3);
    public final int width;
    public final int height;

    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof Dimensions) {
            Dimensions dimensions = (Dimensions) obj;
            if (this.width == dimensions.width && this.height == dimensions.height) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Width 2 and height 3 hash to 65, and equal dimensions always give equal hashes.
        return (this.width * 31) + this.height;
    }

    public final String toString() {
        return String.format("Dimensions (w:%d, h:%d)", new Object[]{Integer.valueOf(this.width), Integer.valueOf(this.height)});
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        // Width is written before height, so whatever reads the parcel must take them in that
        // order.
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
    }
}
