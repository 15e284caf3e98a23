package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

/**
 * Receives the result of a Kakao login activity: RESULT_OK with "key_return_url" answers with that
 * URL; anything else answers with an error ("key_error_type", "key_error_message").
 */
public final class AuthResultReceiver extends ResultReceiver {
    public final ReplyCallback callback;
    public final ActivityPlugin plugin;

    public AuthResultReceiver(ReplyCallback callback, ActivityPlugin plugin, Handler handler) {
        super(handler);
        this.callback = callback;
        this.plugin = plugin;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        Bundle data = resultData != null ? resultData : new Bundle();
        if (resultCode == Activity.RESULT_OK) {
            callback.invoke(new Outcome(data.getString("key_return_url")));
        } else {
            String type = data.getString("key_error_type", "CANCELED");
            String message = data.getString("key_error_message", "The login was cancelled.");
            callback.invoke(new Outcome(new ErrorOutcome(new PluginError(type, message))));
        }
    }
}
