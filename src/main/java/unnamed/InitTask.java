/*
 * Builds one app's response as a nested map and completes the task source with it, or with the
 * exception thrown while building it.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the initializeApp answer for an app: its name, its options, and the plugin constants
 * (empty without a callback). The source is completed on every path.
 */
public final class InitTask implements Runnable {
    public final FirebaseAppHandle app;
    public final TaskCompletionSource source;
    public final InitCallback callback;

    public InitTask(FirebaseAppHandle app, TaskCompletionSource source, InitCallback callback) {
        this.app = app;
        this.source = source;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // Some keys differ from the option fields: applicationId becomes appId, gcmSenderId
            // becomes messagingSenderId, gaTrackingId becomes trackingId and databaseUrl becomes
            // databaseURL.
            FirebaseAppOptions o = app.options;
            Map<String, Object> options = new HashMap<>();
            options.put("apiKey", o.apiKey);
            options.put("appId", o.applicationId);
            options.put("messagingSenderId", o.gcmSenderId);
            options.put("projectId", o.projectId);
            options.put("databaseURL", o.databaseUrl);
            options.put("storageBucket", o.storageBucket);
            options.put("trackingId", o.gaTrackingId);
            Map<String, Object> response = new HashMap<>();
            response.put("name", app.name);
            response.put("options", options);
            // A null callback gives an empty map rather than a missing key, so the response always
            // has pluginConstants.
            response.put("pluginConstants", callback == null ? new HashMap<>() : callback.pluginConstants(app));
            source.setResult(response);
        } catch (Exception e) {
            // Because Exception is caught, a failure in the callback or in reading the options
            // still completes the source.
            source.setException(e);
        }
    }
}
