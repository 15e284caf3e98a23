/*
 * A Runnable whose fields take different meanings depending on which constructor built it. In the
 * Firebase mode, run checks the options, records a custom auth domain under the app name,
 * initializes the app and then waits on an InitTask running on the plugin's shared cached pool.
 * The outcome of that task, or any exception along the way, is copied into the caller's
 * TaskCompletionSource. In the other mode, run only forwards the stored values to
 * MethodCallHandlerImpl.addTrack.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.cloudwebrtc.webrtc.MethodCallHandlerImpl;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;

import org.webrtc.VideoTrack;

/**
 * Runnable whose behaviour is picked by kind: 0 builds and initializes a Firebase app and
 * completes the given task source, 1 forwards the stored values to MethodCallHandlerImpl.addTrack.
 */
public final class FirebaseInitRunnable implements Runnable {
    /**
     * Set by the constructor: 0 for the Firebase constructor and 1 for the addTrack one; run
     * treats every value other than 0 as addTrack.
     */
    public final int kind;
    /**
     * owner, config, name, output and callback are shared by both modes, so each field is cast in
     * run according to kind.
     */
    public final Object owner;
    public final Object config;
    public final String name;
    public final Object output;
    public final Object callback;

    /**
     * Sets kind 1. run passes name, config, output, callback in that order, which is streamId,
     * trackId, track, ownerId.
     */
    public FirebaseInitRunnable(MethodCallHandlerImpl impl, String streamId, String trackId, VideoTrack track, String ownerId) {
        this.kind = 1;
        this.owner = impl;
        this.name = streamId;
        this.config = trackId;
        this.output = track;
        this.callback = ownerId;
    }

    /**
     * Sets kind 0: owner is the Context, config the options, name the app name, output the task
     * source to complete and callback the InitCallback.
     */
    public FirebaseInitRunnable(Context context, FirebaseOptionsData firebaseOptionsData, String appName, TaskCompletionSource taskCompletionSource, InitCallback initCallback) {
        this.kind = 0;
        this.owner = context;
        this.config = firebaseOptionsData;
        this.name = appName;
        this.output = taskCompletionSource;
        this.callback = initCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                Context context = (Context) this.owner;
                FirebaseOptionsData firebaseOptionsData = (FirebaseOptionsData) this.config;
                String appName = this.name;
                TaskCompletionSource<Object> taskCompletionSource = (TaskCompletionSource) this.output;
                InitCallback initCallback = (InitCallback) this.callback;
                try {
                    // A null context skips all of the setup and reaches the IllegalStateException
                    // below, which the catch turns into a failed task.
                    if (context != null) {
                        String apiKey = firebaseOptionsData.apiKey;
                        // Whatever these checks throw is caught below and set on
                        // taskCompletionSource.
                        Checks.checkNotEmpty(apiKey, "ApiKey must be set.");
                        String appId = firebaseOptionsData.appId;
                        Checks.checkNotEmpty(appId, "ApplicationId must be set.");
                        // The argument order here (appId before apiKey) differs from the order of
                        // the fields in FirebaseOptionsData, so check it against the
                        // FirebaseAppOptions constructor when editing.
                        FirebaseAppOptions options = new FirebaseAppOptions(appId, apiKey, firebaseOptionsData.databaseUrl, firebaseOptionsData.trackingId, firebaseOptionsData.messagingSenderId, firebaseOptionsData.storageBucket, null, firebaseOptionsData.projectId);
                        // Fails when the thread already has a looper; that is fine.
                        try {
                            Looper.prepare();
                        } catch (Exception unused) {
                        }
                        String authDomain = firebaseOptionsData.authDomain;
                        if (authDomain != null) {
                            // The domain is keyed by appName and stored before initialize runs, so
                            // it is in place by the time the app exists; a null authDomain leaves
                            // any earlier entry for that name unchanged.
                            FlutterFirebasePlugin.customAuthDomain.put(appName, authDomain);
                        }
                        FirebaseAppHandle app = FirebaseAppHandle.initialize(options, context, appName);
                        TaskCompletionSource initSource = new TaskCompletionSource();
                        // The init task completes initSource on the shared pool.
                        // Tasks.await blocks until then and throws on the main thread, so this
                        // runnable must run elsewhere.
                        FlutterFirebasePlugin.cachedThreadPool.execute(new InitTask(app, initSource, initCallback));
                        // Tasks.await throws if initSource fails, and that exception goes to the
                        // catch, which fails the caller's task instead of setting a result.
                        taskCompletionSource.setResult(Tasks.await(initSource.getTask()));
                        return;
                    }
                    throw new IllegalStateException("FlutterFirebaseCorePlugin is not attached to an engine");
                } catch (Exception e) {
                    // Failures from validation, initialization or the await all end here.
                    taskCompletionSource.setException(e);
                    return;
                }
            default:
                // Argument order follows the class comment on the addTrack constructor.
                MethodCallHandlerImpl.addTrack((MethodCallHandlerImpl) this.owner, this.name, (String) this.config, (VideoTrack) this.output, (String) this.callback);
                return;
        }
    }
}
