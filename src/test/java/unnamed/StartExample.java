/*
 * Drives MainActivity under Robolectric the way a Dart caller would, and prints every answer
 * instead of asserting it. After building the activity it prints the registered channel names in
 * sorted order. It then sends initialize, currentAccessToken, login and logout over
 * masil/naver_login through send, and calls several system channels through show. Both helpers
 * capture each answer in a MainActivityTest.Reply, but only send drains the main looper before
 * printing.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The start: launches MainActivity and does the Dart side's part, printing each reply. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void run() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Wrapping the handler keys in a TreeSet sorts them, so the printed channel list comes out
        // in the same order on every run.
        System.out.println("channels: " + new java.util.TreeSet<>(activity.engine.messenger.handlers.keySet()));
        Map<String, Object> args = new HashMap<>();
        args.put("clientId", "example-client");
        args.put("clientSecret", "example-secret");
        args.put("appName", "masil");
        // initialize is sent ahead of the token, login and logout calls, and carries the client
        // id, secret and app name they run against.
        send(activity, "initialize", args);
        send(activity, "currentAccessToken", null);
        send(activity, "login", null);
        // The login answers once the Naver sign-in (a host activity) finishes: show what it started.
        System.out.println("login started: " + org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity());
        send(activity, "logout", null);
        // The system channels, answered by the hosts that the activity attached at its start.
        Messenger b = activity.engine.messenger;
        MethodChannel platform = new MethodChannel(b, "flutter/platform", JsonCodec.INSTANCE);
        show(platform, "Clipboard.setData", new JSONObject().put("text", "hello"));
        show(platform, "Clipboard.getData", "text/plain");
        MethodChannel text = new MethodChannel(b, "flutter/textinput", JsonCodec.INSTANCE);
        show(text, "TextInput.setClient", new JSONArray("[1, {\"inputType\": {\"name\": \"TextInputType.text\"}}]"));
        // The editing state comes from TaskBridge.toEditingStateMap and is wrapped in a JSONObject
        // because this channel was built with the JSON codec.
        show(text, "TextInput.setEditingState", new JSONObject(TaskBridge.toEditingStateMap("hello", 5, 5, -1, -1)));
        show(new MethodChannel(b, "flutter/processtext", StandardCodec.INSTANCE), "ProcessText.queryTextActions", null);
        // These three channels are built without a codec and are handed Java Maps or null rather
        // than JSON values.
        show(new MethodChannel(b, "flutter/mousecursor"), "activateSystemCursor", Map.of("kind", "click"));
        show(new MethodChannel(b, "flutter/platform_views_2"), "dispose", Map.of("id", 1));
        show(new MethodChannel(b, "flutter/scribe"), "Scribe.isStylusHandwritingAvailable", null);
    }

    /**
     * Unlike send, this does not idle the main looper, so it prints whatever the reply holds once
     * invokeMethod returns.
     */
    static void show(MethodChannel channel, String method, Object args) {
        MainActivityTest.Reply reply = new MainActivityTest.Reply();
        channel.invokeMethod(method, args, reply);
        System.out.println(channel.name + " " + method + " -> " + reply.got);
    }

    static void send(MainActivity activity, String method, Object args) {
        MainActivityTest.Reply reply = MainActivityTest.call(activity, "masil/naver_login", method, args);
        // Runs the tasks queued on the main looper, so a reply posted there is recorded before it
        // is printed.
        ShadowLooper.idleMainLooper();
        System.out.println("masil/naver_login " + method + " -> " + reply.got);
    }
}
