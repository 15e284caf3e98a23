// Stand-in for Play services' parcel helper; the same helper as ParcelUtil, under TaskBridge's name.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {
    public static final int marker = ParcelUtil.marker;

    private ParcelHelper() {
    }

    public static void writeTypedObject(Parcel parcel, Parcelable value) {
        ParcelUtil.writeTyped(parcel, value);
    }
}
