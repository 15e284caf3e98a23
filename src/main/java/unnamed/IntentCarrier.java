package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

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
        return ParcelWriter.sameFields(this, other);
    }

    @Override
    public int hashCode() {
        return ParcelWriter.fieldsHash(this);
    }
}
