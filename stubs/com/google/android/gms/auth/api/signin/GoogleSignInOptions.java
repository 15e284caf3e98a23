// Stand-in for Play services' GoogleSignInOptions (not served here): the parcel fields and the creator the app reads it with.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import com.google.android.gms.common.api.Scope;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.ConnectionParams;
import unnamed.ParcelRecord;
import unnamed.ParcelWriter;
import unnamed.SignInParcelCreator;

/** Options of a Google sign-in request. */
public final class GoogleSignInOptions extends ParcelRecord {
    public static final Parcelable.Creator CREATOR = new SignInParcelCreator(6);

    public final int versionCode;
    public final List<Scope> scopes;
    public final Account account;
    public final boolean idTokenRequested;
    public final boolean serverAuthCodeRequested;
    public final boolean forceCodeForRefreshToken;
    public final String serverClientId;
    public final String hostedDomain;
    public final Map<Integer, ConnectionParams> extensions;
    public final String logSessionId;

    public GoogleSignInOptions(int versionCode, List<Scope> scopes, Account account, boolean idTokenRequested, boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId, String hostedDomain, Map<Integer, ConnectionParams> extensions, String logSessionId) {
        this.versionCode = versionCode;
        this.scopes = scopes;
        this.account = account;
        this.idTokenRequested = idTokenRequested;
        this.serverAuthCodeRequested = serverAuthCodeRequested;
        this.forceCodeForRefreshToken = forceCodeForRefreshToken;
        this.serverClientId = serverClientId;
        this.hostedDomain = hostedDomain;
        this.extensions = extensions;
        this.logSessionId = logSessionId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.begin(dest);
        ParcelWriter.writeInt(dest, 1, versionCode);
        ParcelWriter.writeTypedList(dest, 2, scopes, flags);
        ParcelWriter.writeParcelable(dest, 3, account, flags);
        ParcelWriter.writeBoolean(dest, 4, idTokenRequested);
        ParcelWriter.writeBoolean(dest, 5, serverAuthCodeRequested);
        ParcelWriter.writeBoolean(dest, 6, forceCodeForRefreshToken);
        ParcelWriter.writeString(dest, 7, serverClientId);
        ParcelWriter.writeString(dest, 8, hostedDomain);
        ParcelWriter.writeTypedList(dest, 9, extensions == null ? null : new ArrayList<>(extensions.values()), flags);
        ParcelWriter.writeString(dest, 10, logSessionId);
        ParcelWriter.end(dest, start);
    }

    /** The extension map of a list of extension entries, keyed by their type. */
    public static Map<Integer, ConnectionParams> extensionsByType(List<ConnectionParams> items) {
        HashMap<Integer, ConnectionParams> map = new HashMap<>();
        if (items != null) {
            for (ConnectionParams item : items) {
                map.put(item.type, item);
            }
        }
        return map;
    }

    /** The options stored as JSON (keys as the library writes them); null for an empty string. */
    public static GoogleSignInOptions fromJson(String json) throws JSONException {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        JSONObject object = new JSONObject(json);
        ArrayList<Scope> scopes = new ArrayList<>();
        JSONArray array = object.getJSONArray("scopes");
        for (int i = 0; i < array.length(); i++) {
            scopes.add(new Scope(array.getString(i)));
        }
        String accountName = object.has("accountName") ? object.optString("accountName") : null;
        Account account = TextUtils.isEmpty(accountName) ? null : new Account(accountName, "com.google");
        return new GoogleSignInOptions(3, scopes, account, object.getBoolean("idTokenRequested"),
                object.getBoolean("serverAuthRequested"), object.getBoolean("forceCodeForRefreshToken"),
                object.has("serverClientId") ? object.optString("serverClientId") : null,
                object.has("hostedDomain") ? object.optString("hostedDomain") : null, new HashMap<>(), null);
    }
}
