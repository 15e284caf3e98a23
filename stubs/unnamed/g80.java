// Stands for the Flutter engine (FlutterEngine): its context (a), the in-process messenger its
// channels use (b), the plugins attached to it (c) and the system channels it sets up, whose hosts
// the activity attaches.
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class g80 {
    public final Context a;
    public final Messenger b = new Messenger();
    public final List<FlutterPlugin> c = new ArrayList<>();
    public final ChannelHandler2 platformViews, mouseCursor;
    public final TaskBridge textInput;
    public final PlatformMultiHandler scribe;
    public final SystemChannel platform, processText;

    public g80(Context a) {
        this.a = a;
        // As an engine does, the system channels are set up on the messenger before any plugin.
        platformViews = new ChannelHandler2(b, 18);
        mouseCursor = new ChannelHandler2(b, 16);
        new ChannelHandler2((ExecutorMessenger) b);
        textInput = new TaskBridge(b);
        new PlatformMultiHandler(b, 26);
        scribe = new PlatformMultiHandler(b, 0);
        platform = new SystemChannel(b, 17);
        processText = new SystemChannel(b, 19);
    }

    /** Attaches plugin to this engine: it gets the application context and the messenger. */
    public void add(FlutterPlugin plugin) {
        c.add(plugin);
        plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(a.getApplicationContext(), b));
    }

    @Override
    public String toString() {
        return "FlutterEngine" + c;
    }
}
