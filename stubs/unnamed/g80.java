// Stands for the Flutter engine (FlutterEngine): its context (a), the in-process messenger its
// channels use (b) and the plugins attached to it (c).
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class g80 {
    public final Context a;
    public final Messenger b = new Messenger();
    public final List<FlutterPlugin> c = new ArrayList<>();

    public g80(Context a) {
        this.a = a;
        // As an engine does, the system channels are set up on the messenger before any plugin.
        new ChannelHandler2(b, 18);
        new ChannelHandler2(b, 16);
        new ChannelHandler2((ExecutorMessenger) b);
        new TaskBridge(b);
        new PlatformMultiHandler(b, 26);
        new PlatformMultiHandler(b, 0);
        new SystemChannel(b, 17);
        new SystemChannel(b, 19);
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
