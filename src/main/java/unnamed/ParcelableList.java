/*
 * Parcelable carrying an int code and a list, written as one object block with the code as field 1
 * and the list as field 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ParcelableList extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableList> CREATOR = new ParcelCreator((byte) 2);
    public final int code;
    public List items;

    public ParcelableList(int i, List list) {
        this.code = i;
        this.items = list;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int start = Checks.beginObject(parcel, 20293);
        Checks.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.code);
        Checks.writeList(parcel, 2, this.items);
        // Takes the position returned by beginObject, so the two calls must stay paired around
        // every field write.
        Checks.finishObject(parcel, start);
    }
}
