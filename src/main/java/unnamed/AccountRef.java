/*
 * Holds a signed-in user and converts it to and from a Parcel. The constructor derives providerIds
 * from the user info entries. CREATOR reads the numbered fields, rebuilds each UserInfoEntry from
 * its Bundle, and only then constructs the AccountRef, so providerIds is recomputed rather than
 * stored. writeToParcel turns each entry into a Bundle with the same keys the reader uses.
 * oauthCredential, multiFactorInfo and passkeys are never written, so they come back as null or
 * empty lists.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A signed-in user of an auth app: its per-provider user infos (the first is the app's own entry),
 * the ids of the linked providers, metadata and sign-in state. As a parcel: 1 app name, 2 api key,
 * 3 user infos (one Bundle each), 4 newUser, 5 last sign-in and 6 creation time.
 */
public final class AccountRef implements Parcelable {
    public static final Parcelable.Creator<AccountRef> CREATOR = new Parcelable.Creator<AccountRef>() {
        @Override
        public AccountRef createFromParcel(Parcel parcel) {
            // readHeader returns the position where this object's data ends, and the loop below
            // reads one field header at a time until it gets there.
            int end = ParcelReader.readHeader(parcel);
            String name = null;
            String apiKey = null;
            ArrayList<Bundle> infos = new ArrayList<>();
            boolean newUser = false;
            Long lastSignIn = null;
            long created = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // Casting to char keeps only the low 16 bits of the header as the field id, so a
                // header of 0x00200003 selects case 3. The full header is still passed to each
                // reader call. Ids outside 1 to 6 are skipped instead of failing the read.
                switch ((char) header) {
                    case 1: name = ParcelReader.readString(parcel, header); break;
                    case 2: apiKey = ParcelReader.readString(parcel, header); break;
                    case 3: infos = ParcelReader.readTypedList(parcel, header, Bundle.CREATOR); break;
                    case 4: newUser = ParcelReader.readBoolean(parcel, header); break;
                    case 5: lastSignIn = ParcelReader.readLong(parcel, header); break;
                    case 6: created = ParcelReader.readLong(parcel, header); break;
                    default: ParcelReader.skipUnknown(parcel, header);
                }
            }
            ParcelReader.checkEnd(parcel, end);
            ArrayList<UserInfoEntry> entries = new ArrayList<>();
            for (Bundle bundle : infos) {
                UserInfoEntry entry = new UserInfoEntry();
                entry.uid = bundle.getString("uid");
                entry.providerId = bundle.getString("providerId");
                entry.displayName = bundle.getString("displayName");
                entry.photoUrlString = bundle.getString("photoUrl");
                // photoUri is derived from the stored string; a null string leaves it null instead
                // of calling Uri.parse.
                entry.photoUri = entry.photoUrlString == null ? null : Uri.parse(entry.photoUrlString);
                entry.email = bundle.getString("email");
                entry.phoneNumber = bundle.getString("phoneNumber");
                // Bundle.getBoolean gives false when the key is missing.
                entry.emailVerified = bundle.getBoolean("emailVerified");
                entry.rawUserInfo = bundle.getString("rawUserInfo");
                entries.add(entry);
            }
            // Without an app name no AuthApp is made, even if an api key was read. This matches
            // writeToParcel, which writes fields 1 and 2 only when app is non-null.
            AccountRef user = new AccountRef(name == null ? null : new AuthApp(name, apiKey), entries);
            user.newUser = newUser;
            // Metadata is restored only when field 5 was present. If field 6 was absent, the
            // creation time stays 0.
            if (lastSignIn != null) {
                user.metadata = new UserMetadata(lastSignIn, created);
            }
            return user;
        }

        @Override
        public AccountRef[] newArray(int size) {
            return new AccountRef[size];
        }
    };

    public final AuthApp app;
    /**
     * A raw list of UserInfoEntry objects. The constructor and writeToParcel cast each element, so
     * any other element type fails with ClassCastException.
     */
    public final List userInfos;
    // Ids of the linked sign-in providers, the app's own entry left out.
    public final List<String> providerIds = new ArrayList<>();
    public UserMetadata metadata;
    public boolean newUser;
    public Object oauthCredential;
    public List multiFactorInfo = new ArrayList();
    public List passkeys = new ArrayList();

    /**
     * Every entry whose providerId is not "firebase" goes into providerIds in list order, null ids
     * included. For example, entries with ids firebase, google.com and password give [google.com,
     * password].
     */
    public AccountRef(AuthApp app, List userInfos) {
        this.app = app;
        this.userInfos = userInfos;
        for (Object info : userInfos) {
            String providerId = ((UserInfoEntry) info).providerId;
            if (!"firebase".equals(providerId)) {
                providerIds.add(providerId);
            }
        }
    }

    /**
     * A null argument becomes a fresh empty list, so multiFactorInfo is non-null after this call.
     */
    public void setMultiFactorInfo(List infos) {
        multiFactorInfo = infos != null ? infos : new ArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.begin(dest);
        if (app != null) {
            ParcelWriter.writeString(dest, 1, app.name);
            ParcelWriter.writeString(dest, 2, app.apiKey);
        }
        ArrayList<Bundle> infos = new ArrayList<>();
        for (Object info : userInfos) {
            UserInfoEntry entry = (UserInfoEntry) info;
            Bundle bundle = new Bundle();
            bundle.putString("uid", entry.uid);
            bundle.putString("providerId", entry.providerId);
            bundle.putString("displayName", entry.displayName);
            bundle.putString("photoUrl", entry.photoUrlString);
            bundle.putString("email", entry.email);
            bundle.putString("phoneNumber", entry.phoneNumber);
            bundle.putBoolean("emailVerified", entry.emailVerified);
            bundle.putString("rawUserInfo", entry.rawUserInfo);
            infos.add(bundle);
        }
        ParcelWriter.writeTypedList(dest, 3, infos, flags);
        ParcelWriter.writeBoolean(dest, 4, newUser);
        // Fields 5 and 6 are written only when metadata exists, so the reader's check on field 5
        // decides whether metadata comes back.
        if (metadata != null) {
            ParcelWriter.writeLong(dest, 5, metadata.lastSignInTimestamp);
            ParcelWriter.writeLong(dest, 6, metadata.creationTimestamp);
        }
        ParcelWriter.end(dest, start);
    }
}
