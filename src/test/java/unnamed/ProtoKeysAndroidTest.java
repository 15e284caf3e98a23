package unnamed;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.util.Base64;
import com.google.android.gms.tasks.*;
import java.io.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProtoKeysAndroidTest {
    static Task<String> reg(String k, String v) {
        Bundle b = new Bundle();
        if (k != null) b.putString(k, v);
        return Tasks.forResult(b).continueWith(new RegistrationContinuation());
    }

    static String err(Task<?> t) {
        assertTrue(t.getException() instanceof IOException);
        return t.getException().getMessage();
    }

    @Test // registration Bundle to token or IOException
    public void registrationResult() {
        assertEquals("tok", reg("registration_id", "tok").getResult());
        assertEquals("u", reg("unregistered", "u").getResult());
        assertEquals("INSTANCE_ID_RESET", err(reg("error", "RST")));
        assertEquals("BAD", err(reg("error", "BAD")));
        assertEquals("SERVICE_NOT_AVAILABLE", err(reg(null, null)));
        assertEquals("SERVICE_NOT_AVAILABLE", err(Tasks.<Bundle>forResult(null).continueWith(new RegistrationContinuation())));
    }

    @Test // client factory and the throwing helpers
    public void clientAndThrowers() {
        assertSame(RuntimeEnvironment.getApplication(), RegistrationContinuation.createClient(RuntimeEnvironment.getApplication()).context);
        assertThrows(NullPointerException.class, () -> RegistrationContinuation.createClient(null));
        assertEquals("Expected x at path $.a", assertThrows(DataException.class, () -> RegistrationContinuation.throwAtPath("x", "$.a", "Expected ")).getMessage());
        assertEquals("a1\"", assertThrows(IllegalArgumentException.class, () -> RegistrationContinuation.throwIllegalArgumentQuoted(1, "a")).getMessage());
        assertEquals("m", assertThrows(IOException.class, () -> RegistrationContinuation.throwIoError("m")).getMessage());
        assertThrows(DataException.class, RegistrationContinuation::throwInternalError);
    }

    @Test // RPC task result to Bundle; list to Base64
    public void rpcAndBase64() throws Exception {
        Bundle b = new Bundle();
        assertSame(b, Tasks.forResult(b).continueWith(new MultiTypeKeyHandler(0)).getResult());
        Exception cause = new Exception("x");
        Task<Object> failed = Tasks.<Bundle>forException(cause).continueWith(new MultiTypeKeyHandler(0));
        assertEquals("SERVICE_NOT_AVAILABLE", err(failed));
        assertSame(cause, failed.getException().getCause());
        List<String> list = new ArrayList<>(List.of("a"));
        String s = new MultiTypeKeyHandler(0).serializeToBase64(list);
        assertEquals(list, new ObjectInputStream(new ByteArrayInputStream(Base64.decode(s, 0))).readObject());
        assertThrows(NotSerializableException.class, () -> new MultiTypeKeyHandler(0).serializeToBase64(List.of(new Object())));
    }
}
