// Stand-in for a Play services request object sent to a service: anything written to a parcel.
package unnamed;

import android.os.Parcelable;

public interface ServiceRequest extends Parcelable {}
