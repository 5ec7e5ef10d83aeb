/*
 * Parcelable holding a list of Integers. writeToParcel frames the list inside header sections
 * opened and closed through Checks, and CREATOR reads instances back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class IntegerListParcelable extends ParcelableBase {
    public final ArrayList values;
    public static final Parcelable.Creator<IntegerListParcelable> CREATOR = new ParcelCreator((byte) 5);

    public IntegerListParcelable(ArrayList arrayList) {
        this.values = arrayList;
    }

    /**
     * Only the first argument is used. For example, of(a, b) yields a one-element list holding
     * a.value, and an empty array throws ArrayIndexOutOfBoundsException.
     */
    public static IntegerListParcelable of(IntegerValue... arr) {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(Integer.valueOf(arr[0].value));
        return new IntegerListParcelable(arrayList);
    }

    @Override // unnamed.ParcelableBase
    public final void writeToParcel(Parcel parcel, int i) {
        // Each begin returns a position that must be passed to its matching finishHeader, with the
        // inner section closed before the outer one.
        int beginObjectHeader = Checks.beginObjectHeader(parcel, 20293);
        ArrayList arrayList = this.values;
        // A null list writes no field-1 section, only the empty outer header. Otherwise the size
        // is written, followed by each element as an int.
        if (arrayList != null) {
            int beginObjectHeader2 = Checks.beginObjectHeader(parcel, 1);
            int size = arrayList.size();
            parcel.writeInt(size);
            for (int i2 = 0; i2 < size; i2++) {
                parcel.writeInt(((Integer) arrayList.get(i2)).intValue());
            }
            Checks.finishHeader(parcel, beginObjectHeader2);
        }
        Checks.finishHeader(parcel, beginObjectHeader);
    }
}
