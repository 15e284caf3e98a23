/*
 * Robolectric tests for turning a registration Bundle into a token or an IOException via
 * RegistrationContinuation, and for MultiTypeKeyHandler in mode 0 as a Task continuation and as a
 * Java-serialization-to-Base64 helper; the tasks are already complete, so continueWith results are
 * read at once.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.RegistrationContinuation.*;

import android.content.Context;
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
    /**
     * Runs the continuation on a completed task holding b and returns the token or the
     * IOException's message; any other exception type would fail the cast.
     */
    static Object reg(Bundle b) {
        Task<String> t = Tasks.forResult(b).continueWith(new RegistrationContinuation());
        return t.isSuccessful() ? t.getResult() : ((IOException) t.getException()).getMessage();
    }

    static Object reg(String k, String v) { Bundle b = new Bundle(); b.putString(k, v); return reg(b); }

    @Test
    public void registration() {
        // Mapping: registration_id gives its token, unregistered gives its value, error "RST"
        // becomes INSTANCE_ID_RESET, other errors pass through, and an unknown key or null bundle
        // gives SERVICE_NOT_AVAILABLE.
        assertEquals(List.of("t", "u", "INSTANCE_ID_RESET", "BAD", "SERVICE_NOT_AVAILABLE", "SERVICE_NOT_AVAILABLE"),
                List.of(reg("registration_id", "t"), reg("unregistered", "u"), reg("error", "RST"), reg("error", "BAD"), reg("x", "y"), reg(null)));
        Context c = RuntimeEnvironment.getApplication();
        assertSame(c, createClient(c).context);
        // The message is prefix + value + " at path " + path.
        assertEquals("E x at path $.a", assertThrows(DataException.class, () -> throwAtPath("x", "$.a", "E ")).getMessage());
        // The message is the string, then the number, then a double quote.
        assertEquals("a1\"", assertThrows(IllegalArgumentException.class, () -> throwIllegalArgumentQuoted(1, "a")).getMessage());
        assertThrows(IOException.class, () -> throwIoError("m"));
    }

    @Test
    public void rpcAndBase64() throws Exception {
        Bundle b = new Bundle();
        // A successful bundle passes through as the same instance.
        assertSame(b, Tasks.forResult(b).continueWith(new MultiTypeKeyHandler(0)).getResult());
        Exception x = new Exception();
        Exception e = Tasks.forException(x).continueWith(new MultiTypeKeyHandler(0)).getException();
        // A failed task becomes an exception with message SERVICE_NOT_AVAILABLE whose cause is the
        // original exception.
        assertEquals(List.of("SERVICE_NOT_AVAILABLE", x), List.of(e.getMessage(), e.getCause()));
        List<String> l = new ArrayList<>(List.of("a"));
        // Flag 0 is Base64.DEFAULT; decoding and reading back with ObjectInputStream must give an
        // equal list.
        byte[] d = Base64.decode(new MultiTypeKeyHandler(0).serializeToBase64(l), 0);
        assertEquals(l, new ObjectInputStream(new ByteArrayInputStream(d)).readObject());
        // Java serialization fails on an element that is not Serializable.
        assertThrows(NotSerializableException.class, () -> new MultiTypeKeyHandler(0).serializeToBase64(List.of(new Object())));
    }
}
