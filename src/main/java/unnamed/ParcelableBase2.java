/*
 * Abstract Parcelable base whose shared CREATOR is a ParcelableCreator built with selector 5.
 */
package unnamed;

import android.os.Parcelable;

public abstract class ParcelableBase2 implements Parcelable {
    public static final Parcelable.Creator<ParcelableBase2> CREATOR = new ParcelableCreator((byte) 5);

    @Override
    public final int describeContents() {
        // Zero means no special objects, such as file descriptors, are flagged in the parcel.
        return 0;
    }
}
