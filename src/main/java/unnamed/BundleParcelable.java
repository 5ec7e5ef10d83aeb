/*
 * Holds one Bundle for parceling: writeToParcel opens a section with m0, writes the bundle under
 * index 1 through c0, then closes the section with the start value that m0 returned.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcelable extends ParcelableBase {
	
	public static final Parcelable.Creator<BundleParcelable> CREATOR;
	public final Bundle extras;
	
	static {
        CREATOR = new t14((byte) 14);
    }
	
	public BundleParcelable(Bundle extras) {
		this.extras = extras;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		int start = Checks.m0(parcel, 20293);
		Checks.c0(parcel, 1, this.extras);
		Checks.n0(parcel, start);
	}
}
