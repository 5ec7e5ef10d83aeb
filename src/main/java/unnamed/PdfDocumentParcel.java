/*
 * Parcelable page container holding a page count and one list slot per page, with every slot
 * starting null. writeToParcel writes the count and then each slot in order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class PdfDocumentParcel implements Parcelable {
    public static final Parcelable.Creator<PdfDocumentParcel> CREATOR = new ParcelableCreator((byte) 27);
    public final int pageCount;
    public final List[] pageLists;

    public PdfDocumentParcel(final int pageCount) {
        this.pageCount = pageCount;
        List[] array = new List[pageCount];
        for (int i = 0; i < pageCount; i++) {
            array[i] = null;
        }
        pageLists = array;
        if (this.pageCount < 0) {
            CoroutineErrors.report("Empty PDF");
            throw null;
        }
    }


    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.getClass();
        dest.writeInt(pageCount);
        for (List list : pageLists) {
            // -1 marks a null slot so a reader can tell it from an empty list, which writes 0.
            // Example: slots [null, two items] write 2, -1, 2 and then the two items.
            if (list == null) {
                dest.writeInt(-1);
            } else {
                dest.writeInt(list.size());
                dest.writeTypedList(list);
            }
        }
    }
}
