/*
 * A begin-sign-in request whose fields are final and set once by the constructor, and which writes
 * itself into a Parcel as one framed record. writeToParcel opens the frame with
 * ParcelWriter.begin, writes each field under its own field number from 1 to 8, and closes the
 * frame with the position begin returned.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A begin-sign-in request: password, id-token and passkey options, session id, auto-select, theme and prefer-immediate. */
public final class ComplexRequest extends ParcelRecord {
    /**
     * CREATOR is the Parcelable hook the platform calls to rebuild this record from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new SignInParcelCreator(15);

    public final BoolHolder passwordOptions;
    public final ProfileOptions idTokenOptions;
    public final String sessionId;
    public final boolean autoSelectEnabled;
    public final int theme;
    public final DataBlob passkeyOptions;
    public final TokenFlag passkeyJsonOptions;
    public final boolean preferImmediatelyAvailable;

    public ComplexRequest(BoolHolder passwordOptions, ProfileOptions idTokenOptions, String sessionId, boolean autoSelectEnabled, int theme, DataBlob passkeyOptions, TokenFlag passkeyJsonOptions, boolean preferImmediatelyAvailable) {
        this.passwordOptions = passwordOptions;
        this.idTokenOptions = idTokenOptions;
        this.sessionId = sessionId;
        this.autoSelectEnabled = autoSelectEnabled;
        this.theme = theme;
        this.passkeyOptions = passkeyOptions;
        this.passkeyJsonOptions = passkeyJsonOptions;
        this.preferImmediatelyAvailable = preferImmediatelyAvailable;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The position begin returns must be handed to end after the last field, so every field
        // write has to sit between these two calls.
        int start = ParcelWriter.begin(dest);
        // Field numbers 1 to 8 identify each value in the record, so renumbering or reusing one
        // changes the layout seen by whatever parses it. The nested options objects get the
        // caller's flags passed through unchanged.
        ParcelWriter.writeParcelable(dest, 1, passwordOptions, flags);
        ParcelWriter.writeParcelable(dest, 2, idTokenOptions, flags);
        ParcelWriter.writeString(dest, 3, sessionId);
        ParcelWriter.writeBoolean(dest, 4, autoSelectEnabled);
        ParcelWriter.writeInt(dest, 5, theme);
        ParcelWriter.writeParcelable(dest, 6, passkeyOptions, flags);
        ParcelWriter.writeParcelable(dest, 7, passkeyJsonOptions, flags);
        ParcelWriter.writeBoolean(dest, 8, preferImmediatelyAvailable);
        ParcelWriter.end(dest, start);
    }
}
