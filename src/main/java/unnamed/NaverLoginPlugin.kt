/*
 * Bridges a Flutter method channel to the NidOAuth calls, handling initialize, login, logout and
 * currentAccessToken. The application context and channel are set when the plugin is attached to
 * the engine. The activity reference follows the activity lifecycle callbacks, so login can only
 * start while an activity is attached. Each call is checked against that activity and the NidOAuth
 * initialization state, and returns an error instead of calling into NidOAuth too early.
 */
package unnamed

import android.app.Activity
import android.content.Context

class NaverLoginPlugin : FlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler {
    private lateinit var channel: MethodChannel
    /**
     * Null whenever no activity is attached, including during configuration changes, until the
     * reattach callback sets it again.
     */
    private var activity: Activity? = null
    private lateinit var appContext: Context

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        appContext = binding.applicationContext
        channel = MethodChannel(binding.binaryMessenger, "masil/naver_login")
        channel.setMethodCallHandler(this)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Only unregisters the handler. The channel and context fields keep their values.
        channel.setMethodCallHandler(null)
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) { activity = binding.activity }
    override fun onDetachedFromActivityForConfigChanges() { activity = null }
    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) { activity = binding.activity }
    override fun onDetachedFromActivity() { activity = null }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "initialize" -> {
                val clientId = call.argument<String>("clientId")
                val secret = call.argument<String>("clientSecret")
                val name = call.argument<String>("appName")
                // isNullOrEmpty treats a missing key and an empty string alike, so either case
                // returns invalid_args and NidOAuth.initialize is not called.
                if (clientId.isNullOrEmpty() || secret.isNullOrEmpty() || name.isNullOrEmpty()) {
                    result.error("invalid_args", "clientId, clientSecret, appName are required", null)
                    return
                }
                NidOAuth.initialize(appContext, clientId, secret, name)
                result.success(null)
            }
            "login" -> {
                val act = activity
                // Reads the activity once into a local so the null check and the authenticate call
                // use the same reference.
                if (act == null) { result.error("no_activity", "login needs a foreground activity", null); return }
                if (!NidOAuth.isInitialized()) { result.error("not_initialized", "call initialize first", null); return }
                // No reply is sent in this branch. The result goes to LoginResultCallback together
                // with a fresh ResultHolder for this login call.
                val holder = ResultHolder()
                NidOAuth.authenticate(act, LoginResultCallback(holder, result))
            }
            "logout" -> {
                // Logging out before initialize counts as success with null, not as an error.
                if (!NidOAuth.isInitialized()) { result.success(null); return }
                NidOAuth.logout(CallbackWrapper(result))
            }
            "currentAccessToken" -> {
                // Returns null when not initialized, so Dart cannot tell that case apart from a
                // null token.
                result.success(if (NidOAuth.isInitialized()) NidOAuth.getAccessToken() else null)
            }
            else -> result.notImplemented()
        }
    }
}
