// Stand-in for Play services' parcel helper (zzc): writes a nullable parcelable behind a presence flag.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtil {
  public static final int marker = 0;

  private ParcelUtil() {}

  /** 0 for null; otherwise 1 followed by the object. */
  public static void writeTyped(Parcel parcel, Parcelable value) {
    if (value == null) {
      parcel.writeInt(0);
      return;
    }
    parcel.writeInt(1);
    value.writeToParcel(parcel, 0);
  }
}
