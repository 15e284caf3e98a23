// Stand-in for Play services' ApiMetadata: the compliance options and a flag, sent after a request.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class RequestExtras implements Parcelable {
  public final RequestConfig config;
  public boolean enabled;

  public RequestExtras(RequestConfig config, boolean enabled) {
    this.config = config;
    this.enabled = enabled;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    ParcelUtil.writeTyped(dest, config);
    dest.writeInt(enabled ? 1 : 0);
  }
}
