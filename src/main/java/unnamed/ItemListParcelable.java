/*
 * Parcelable value made of a version, a scale and a list of ItemParcelable entries. The Parcel
 * constructor reads the version, the scale, an item count and that many items, in that order.
 * writeToParcel writes an int 1 first and then the same sequence, and the Parcel constructor does
 * not read that leading int. equals and hashCode cover all three fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ItemListParcelable
implements Parcelable2 {
    public static final Parcelable.Creator<ItemListParcelable> CREATOR = new ParcelableCreator((byte)0x18);
    public final int version;
    public final float scale;
    public final ArrayList items;

    public ItemListParcelable(int version, float scale, ArrayList items) {
        this.version = version;
        this.scale = scale;
        this.items = items;
    }

    public ItemListParcelable(Parcel parcel) {
        // Java evaluates arguments left to right, so the reads happen as version, then scale, then
        // items.
        this(parcel.readInt(), parcel.readFloat(), ItemListParcelable.readItems(parcel));
    }

    // Reads the item count followed by each item.
    private static ArrayList readItems(Parcel parcel) {
        ArrayList arrayList = new ArrayList();
        // A count of zero or less leaves the loop body unrun and returns an empty list.
        int count = parcel.readInt();
        for (int i = 0; i < count; ++i) {
            Parcelable.Creator creator = ItemParcelable.CREATOR;
            Object itemParcelable = creator.createFromParcel(parcel);
            // getClass throws NullPointerException if the creator returned null, so a null item is
            // never added.
            itemParcelable.getClass();
            arrayList.add(itemParcelable);
        }
        return arrayList;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof ItemListParcelable) {
                ItemListParcelable other = (ItemListParcelable)object;
                int otherVersion = other.version;
                // The scale is compared with ==, so NaN scales never match, while 0.0f and -0.0f
                // do. equalsNullSafe lets two null lists compare equal.
                if (this.version == otherVersion && this.scale == other.scale && RouteUiKt.equalsNullSafe(this.items, other.items)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        ArrayList arrayList = this.items;
        // The list hash is added last. Because items is dereferenced here, hashing requires a
        // non-null list.
        return DataClassHelpers.hashFloat(this.scale, this.version * 0x1F, 0x1F) + arrayList.hashCode();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.getClass();
        // This int is written ahead of the fields and is not part of what the Parcel constructor
        // reads.
        dest.writeInt(1);
        dest.writeInt(this.version);
        dest.writeFloat(this.scale);
        ArrayList arrayList = this.items;
        // The size goes first so the reader knows how many items follow. Each element is cast to
        // ItemParcelable, so any other element type throws ClassCastException.
        dest.writeInt(arrayList.size());
        for (Object object : arrayList) {
            ((ItemParcelable)object).writeToParcel(dest, flags);
        }
    }
}
