package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;

/** A parcel holding one intent. */
public final class IntentCarrier implements Parcelable {
    public static final Parcelable.Creator CREATOR = new SignInParcelCreator(27);

    public final Intent intent;

    public IntentCarrier(Intent intent) {
        this.intent = intent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.begin(dest);
        ParcelWriter.writeParcelable(dest, 1, intent, flags);
        ParcelWriter.end(dest, start);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof IntentCarrier)) {
            return false;
        }
        IntentCarrier that = (IntentCarrier) other;
        return Objects.equals(intent, that.intent);
    }

    @Override
    public int hashCode() {
        return Objects.hash(intent);
    }
}
