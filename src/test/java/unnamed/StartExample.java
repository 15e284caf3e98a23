package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The start: launches MainActivity and does the Dart side's part, printing each reply. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void run() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("channels: " + new java.util.TreeSet<>(activity.engine.b.handlers.keySet()));
        Map<String, Object> args = new HashMap<>();
        args.put("clientId", "example-client");
        args.put("clientSecret", "example-secret");
        args.put("appName", "masil");
        send(activity, "initialize", args);
        send(activity, "currentAccessToken", null);
        send(activity, "login", null);
        // The login answers once the Naver sign-in (a host activity) finishes: show what it started.
        System.out.println("login started: " + org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity());
        send(activity, "logout", null);
    }

    static void send(MainActivity activity, String method, Object args) {
        MainActivityTest.Reply reply = MainActivityTest.call(activity, "masil/naver_login", method, args);
        ShadowLooper.idleMainLooper();
        System.out.println("masil/naver_login " + method + " -> " + reply.got);
    }
}
