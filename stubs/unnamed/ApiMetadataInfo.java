// Stand-in for Play services' ApiMetadata: sent with each identity call; carries optional compliance options.
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ApiMetadataInfo implements Parcelable {
    public final Bundle complianceOptions;

    public ApiMetadataInfo(Bundle complianceOptions) {
        this.complianceOptions = complianceOptions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(complianceOptions);
    }

    public static final Creator<ApiMetadataInfo> CREATOR = new Creator<ApiMetadataInfo>() {
        @Override
        public ApiMetadataInfo createFromParcel(Parcel source) {
            return new ApiMetadataInfo(source.readBundle(ApiMetadataInfo.class.getClassLoader()));
        }

        @Override
        public ApiMetadataInfo[] newArray(int size) {
            return new ApiMetadataInfo[size];
        }
    };
}
