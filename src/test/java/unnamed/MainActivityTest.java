/*
 * Robolectric tests that start MainActivity and talk to its engine's messenger the way the Dart
 * side would. call opens a MethodChannel on that messenger and returns a Reply listing each
 * answer: the success value, "error:" plus the code, or "notImplemented". The Firebase test uses a
 * raw MessageChannel with StandardCodec and waits on a blocking queue with a timeout, because the
 * initialize reply is not read in the same call.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** Records what a channel answers, as the Dart side would see it. */
    static class Reply implements MethodChannel.Result {
        final List<Object> got = new ArrayList<>();

        @Override public void success(Object result) { got.add(result); }
        /**
         * Only the code is kept, so assertions compare error codes and ignore messages and
         * details.
         */
        @Override public void error(String code, String message, Object details) { got.add("error:" + code); }
        @Override public void notImplemented() { got.add("notImplemented"); }
    }

    static Reply call(MainActivity activity, String channel, String method, Object args) {
        Reply reply = new Reply();
        // The reply is returned right after invokeMethod. An answer that arrives later would leave
        // got empty at assertion time.
        new MethodChannel(activity.engine.messenger, channel).invokeMethod(method, args, reply);
        return reply;
    }

    @Test
    public void startRegistersPluginsAndAnswersNaverLoginCalls() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.engine.messenger.handlers.containsKey("masil/naver_login"));
        // An argument map without the three required keys is answered with invalid_args.
        assertEquals(List.of("error:invalid_args"), call(activity, "masil/naver_login", "initialize", new HashMap<>()).got);
        Map<String, Object> args = new HashMap<>();
        args.put("clientId", "id");
        args.put("clientSecret", "secret");
        args.put("appName", "masil");
        // A successful initialize replies with null. singletonList is used because List.of rejects
        // null elements.
        assertEquals(java.util.Collections.singletonList(null), call(activity, "masil/naver_login", "initialize", args).got);
        assertEquals(List.of("notImplemented"), call(activity, "masil/naver_login", "other", null).got);
    }

    @Test
    public void firebaseCorePluginInitializesAnAppFromTheEngine() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Map<String, Object> options = new HashMap<>();
        options.put("apiKey", "key");
        options.put("appId", "1:2:android:3");
        options.put("projectId", "masil");
        java.util.concurrent.BlockingQueue<Object> replies = new java.util.concurrent.LinkedBlockingQueue<>();
        MessageChannel channel = new MessageChannel(activity.engine.messenger,
                io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin.INITIALIZE_APP, StandardCodec.INSTANCE, null);
        // The request is a list of app name and options. A success reply is a list whose first
        // element is the app map.
        channel.send(List.of("app", options), replies::add);
        // poll returns null after 10 seconds without a reply, which makes this cast and get fail.
        Map<?, ?> app = (Map<?, ?>) ((List<?>) replies.poll(10, java.util.concurrent.TimeUnit.SECONDS)).get(0);
        assertEquals("app", app.get("name"));
        assertEquals("masil", ((Map<?, ?>) app.get("options")).get("projectId"));
        options.put("apiKey", "");
        channel.send(List.of("app2", options), replies::add);
        // After an empty apiKey, the reply list carries the error message at index 1.
        assertEquals("ApiKey must be set.", ((List<?>) replies.poll(10, java.util.concurrent.TimeUnit.SECONDS)).get(1));
    }
}
