// Stands in for the Flutter embedding's FlutterPlugin and its FlutterPluginBinding (the
// application context and the engine's messenger handed to a plugin when it is attached).
package unnamed;

import android.content.Context;

public interface FlutterPlugin {
    void onAttachedToEngine(FlutterPluginBinding binding);

    void onDetachedFromEngine(FlutterPluginBinding binding);

    class FlutterPluginBinding {
        private final Context applicationContext;
        private final MessengerRef binaryMessenger;

        public FlutterPluginBinding(Context applicationContext, MessengerRef binaryMessenger) {
            this.applicationContext = applicationContext;
            this.binaryMessenger = binaryMessenger;
        }

        public Context getApplicationContext() {
            return applicationContext;
        }

        public MessengerRef getBinaryMessenger() {
            return binaryMessenger;
        }
    }
}
