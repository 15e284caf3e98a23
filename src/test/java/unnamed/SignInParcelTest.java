package unnamed;

import static org.junit.Assert.*;

import android.accounts.Account;
import android.net.Uri;
import android.os.Binder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.auth.api.identity.*;
import com.google.android.gms.auth.api.signin.*;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.api.Scope;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInParcelTest {
    static <T> ArrayList<T> list(T... a) { return new ArrayList<>(Arrays.asList(a)); }

    static Parcel parcel(Parcelable p) {
        Parcel parcel = Parcel.obtain();
        p.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test public void everyKindReadsBackWhatWasWritten() throws Exception {
        List<Scope> scopes = list(new Scope("email"), new Scope("profile"));
        Account acc = new Account("a@b.c", "com.google");
        GoogleSignInAccount gsa = new GoogleSignInAccount("id", "tok", "e@x", "Disp", Uri.parse("https://x/p.png"), "code", 1234L, "obf", scopes, "G", "F");
        ConnectionParams cp = new ConnectionParams(1, 3, null);
        SessionInfo si = new SessionInfo(1, 2, 3, 4L, 5L, "m", "e", 8, 9);
        StatusInfo st = new StatusInfo(1, 4, null, "msg", 17);
        BinderHolder bh = new BinderHolder(1, new Binder(), st, true, false);
        ScopeEntry se = new ScopeEntry("n", true);
        ProfileOptions po = new ProfileOptions(true, "srv", "nonce", false, "lid", list("x"), true, list(se), "ex");
        GoogleSignInOptions gso = new GoogleSignInOptions(3, scopes, acc, true, false, true, "srv", "hd", GoogleSignInOptions.extensionsByType(list(cp)), "log");
        Parcelable[] all = {new EmptyResult(), cp, new ItemListHolder(7, list(si, si)), new IntentHolder(1, -1, null), gsa,
            new TimedRecord(1, "l", 99L, 4, true), gso, new TokenList("t", list("a", "b")), new ResultHolder(1, st, bh), si,
            new AccountExtras(2, acc, 5, gsa), bh,
            new AuthorizationRequest(scopes, "srv", true, false, acc, "hd", "sess", true, null, false, 3),
            new SignInAccount("e@x", gsa, "uid"), new ExchangeRequest("c", "at", "it", list("s"), gsa, null, null),
            new ComplexRequest(new BoolHolder(true), po, "s", true, 2, new DataBlob(true, new byte[]{1, 2}, "rp"), new TokenFlag("{}", true), false),
            new IntentWrapper(null), se, new ClearTokenRequest("tok", "s"), new AuthRequestInfo("a", "b", "c", "d", true, 1, list(se)),
            po, new TokenFlag("{}", true), new DataBlob(true, new byte[]{1}, "rp"), new BoolHolder(true),
            new RevokeAccessRequest(scopes, acc, "s"), new SignInConfiguration("pkg", gso),
            new ServiceConfig("i", "d", "g", "f", Uri.parse("https://p"), "pw", "tok", "123", new ServiceParams("k", "public-key", new byte[]{9})),
            new IntentCarrier(null), st, new StatusInfo(1, 0, null, null, null),
            new CompositeResult(null, new UserData("google.com", "{}", true), new CredentialRef("google.com", "i", "a", null))};
        for (Parcelable p : all) {
            Parcelable.Creator c = (Parcelable.Creator) p.getClass().getField("CREATOR").get(null);
            Parcel parcel = parcel(p);
            assertEquals(p.getClass().getName(), p, c.createFromParcel(parcel));
            assertEquals(parcel.dataSize(), parcel.dataPosition());
            assertSame(p.getClass(), c.newArray(2).getClass().getComponentType());
        }
    }

    @Test public void unknownFieldsSkippedBadHeaderThrowsStatusMapped() {
        Parcel parcel = Parcel.obtain();
        int start = ParcelWriter.begin(parcel);
        ParcelWriter.writeString(parcel, 40, "junk");
        ParcelWriter.writeBoolean(parcel, 1, true);
        ParcelWriter.writeInt(parcel, 41, 7);
        ParcelWriter.end(parcel, start);
        parcel.setDataPosition(0);
        assertEquals(new BoolHolder(true), BoolHolder.CREATOR.createFromParcel(parcel));
        Parcel bad = Parcel.obtain();
        bad.writeInt(5);
        bad.writeInt(0);
        bad.setDataPosition(0);
        assertThrows(ParcelReader.ParseException.class, () -> BoolHolder.CREATOR.createFromParcel(bad));
        assertEquals(17015, ParcelReader.toStatus("PROVIDER_ALREADY_LINKED").statusCode);
        assertEquals("detail", ParcelReader.toStatus("INVALID_EMAIL : detail").statusMessage);
        assertEquals(17499, ParcelReader.toStatus("WHAT").statusCode);
    }

    @Test public void credentialSuccessComparesByCredential() {
        Credential c = new Credential("t", null);
        GetCredentialSuccess s = new GetCredentialSuccess(c);
        assertEquals(s, new GetCredentialSuccess(c));
        assertEquals(s.hashCode(), new GetCredentialSuccess(c).hashCode());
        assertNotEquals(s, new GetCredentialSuccess(new Credential("t", null)));
        assertNotEquals(s, c);
        assertEquals("GetCredentialSuccess(credential=" + c + ")", s.toString());
    }
}
