/*
 * Parcelable result holding a code, bounds and extras.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultParcelable extends ParcelableBase {
   public static final Parcelable.Creator<ResultParcelable> CREATOR = new ParcelableCreator((byte)6);
   public final int code;
   public final ResultBounds bounds;
   public final ResultExtras extras;

   public ResultParcelable(int code, ResultBounds bounds, ResultExtras extras) {
      this.code = code;
      this.bounds = bounds;
      this.extras = extras;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // `writeToParcel` writes three numbered fields between a header call and a finish call. The
      // position returned here must be passed to `finishWriteHeader`.
      int header = Checks.beginWriteHeader(parcel, 20293);
      // Field 1 is a header written by `writeIntPair`, followed by the raw code as an int. Fields
      // 2 and 3 are written with their own headers.
      Checks.writeIntPair(parcel, 1, 4);
      parcel.writeInt(this.code);
      Checks.writeParcelableWithHeader(parcel, 2, this.bounds, flags);
      Checks.writeParcelableWithHeader(parcel, 3, this.extras, flags);
      Checks.finishWriteHeader(parcel, header);
   }
}
