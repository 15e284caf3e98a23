package unnamed;

import android.util.Log;

import java.util.Arrays;
import java.util.Collections;

/**
 * Sends a host API call's outcome through the channel reply: [value] on success,
 * [code, message, details] on failure. The number tells the three methods' replies apart.
 */
public final class ReplyCallback {
    public final ResourceHelper reply;
    public final int kind;

    public ReplyCallback(ResourceHelper reply, int kind) {
        this.reply = reply;
        this.kind = kind;
    }

    public void invoke(Outcome outcome) {
        Throwable error = outcome.exceptionOrNull();
        if (error == null) {
            reply.sendReply(Collections.singletonList(outcome.value));
        } else if (error instanceof PluginError) {
            PluginError e = (PluginError) error;
            reply.sendReply(Arrays.asList(e.code, e.getMessage(), e.details));
        } else {
            reply.sendReply(Arrays.asList(error.getClass().getSimpleName(), error.toString(),
                    "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error)));
        }
    }
}
