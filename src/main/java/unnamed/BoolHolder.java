package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;

/** Password request options: whether passwords are supported. */
public final class BoolHolder implements Parcelable {
    public static final Parcelable.Creator CREATOR = new SignInParcelCreator(23);

    public final boolean supported;

    public BoolHolder(boolean supported) {
        this.supported = supported;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.begin(dest);
        ParcelWriter.writeBoolean(dest, 1, supported);
        ParcelWriter.end(dest, start);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof BoolHolder)) {
            return false;
        }
        BoolHolder that = (BoolHolder) other;
        return supported == that.supported;
    }

    @Override
    public int hashCode() {
        return Objects.hash(supported);
    }
}
