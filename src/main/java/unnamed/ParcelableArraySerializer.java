/*
 * Deserializes a Parcelable array from a Bundle. This works only when the decoder is a
 * ParcelableInput, which supplies the bundle and the key. Any other decoder is rejected with a
 * message built from the descriptor name.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

public abstract class ParcelableArraySerializer implements DeserializationStrategy {
    public static final SerialDescriptor parcelableArrayDescriptor = SerialDescriptors.buildDescriptor("kotlin.Array<android.os.Parcelable>", new ElementDescriptor[0]);

    public static Parcelable[] readParcelableArray(ParcelableDecoder parcelableDecoder) {
        Parcelable[] parcelableArr;
        if (parcelableDecoder instanceof ParcelableInput) {
            ParcelableInput parcelableInput = (ParcelableInput) parcelableDecoder;
            Bundle bundle = parcelableInput.bundle;
            String str = parcelableInput.key;
            ClassRef classRef = Reflection.classOf(Parcelable.class);
            str.getClass();
            Class javaClass = classRef.toJavaClass();
            javaClass.getClass();
            Parcelable[] parcelableArr2 = null;
            // API 34 and later use the class-checked getter with the Parcelable Java class; older
            // releases fall back to the untyped getParcelableArray.
            if (Build.VERSION.SDK_INT >= 34) {
                parcelableArr = (Parcelable[]) CursorApi33.getParcelableArray(bundle, str, javaClass);
            } else {
                parcelableArr = bundle.getParcelableArray(str);
            }
            if (parcelableArr != null) {
                parcelableArr2 = parcelableArr;
            }
            if (parcelableArr2 != null) {
                return parcelableArr2;
            }
            // A key that is absent, or that maps to null, is reported through throwMissingKey
            // rather than returning null.
            TextField.throwMissingKey(str);
            throw null;
        }
        Failures.reject(ErrorBlock.describe(parcelableArrayDescriptor.name, parcelableDecoder));
        return null;
    }
}
