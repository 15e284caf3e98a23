// Stands for the Flutter engine (FlutterEngine): its context, the in-process messenger its
// channels use, the plugins attached to it and the system channels it sets up, whose hosts
// the activity attaches.
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class FlutterEngine {
    public final Context context;
    public final Messenger messenger = new Messenger();
    public final List<FlutterPlugin> plugins = new ArrayList<>();
    public final ChannelHandler2 platformViews, mouseCursor;
    public final TaskBridge textInput;
    public final PlatformMultiHandler scribe;
    public final SystemChannel platform, processText;

    public FlutterEngine(Context context) {
        this.context = context;
        // As an engine does, the system channels are set up on the messenger before any plugin.
        platformViews = new ChannelHandler2(messenger, 18);
        mouseCursor = new ChannelHandler2(messenger, 16);
        new ChannelHandler2((ExecutorMessenger) messenger);
        textInput = new TaskBridge(messenger);
        new PlatformMultiHandler(messenger, 26);
        scribe = new PlatformMultiHandler(messenger, 0);
        platform = new SystemChannel(messenger, 17);
        processText = new SystemChannel(messenger, 19);
    }

    /** Attaches plugin to this engine: it gets the application context and the messenger. */
    public void add(FlutterPlugin plugin) {
        plugins.add(plugin);
        plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(context.getApplicationContext(), messenger));
    }

    @Override
    public String toString() {
        return "FlutterEngine" + plugins;
    }
}
