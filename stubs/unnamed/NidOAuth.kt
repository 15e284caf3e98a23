// Stands in for the Naver login SDK's facade (NidOAuth): keeps the initialized state and the client
// settings in the Naver preference store, starts the login through NidOAuthBridgeActivity, answers
// the pending login callback when the bridge finishes, clears the tokens on logout.
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.navercorp.nid.oauth.activity.NidOAuthBridgeActivity
import kotlinx.coroutines.runBlocking

object NidOAuth {
    @Volatile
    private var initialized = false

    @Volatile
    private var pending: LoginResultCallback? = null

    /** The auth type sent with the login intent (e.g. "reauthenticate"), none by default. */
    @JvmField
    var authType: String? = null

    @JvmField
    var applicationContext: Context? = null

    val repository: AuthRepository by lazy { AuthRepository() }

    @JvmStatic
    fun initialize(context: Context, clientId: String, clientSecret: String, clientName: String) {
        val app = context.applicationContext ?: context
        applicationContext = app
        ManifestReader.attach(app)
        ManifestReader.write("CLIENT_ID", clientId)
        ManifestReader.write("CLIENT_SECRET", clientSecret)
        ManifestReader.write("CLIENT_NAME", clientName)
        ManifestReader.write("CALLBACK_URL", app.packageName)
        initialized = true
    }

    @JvmStatic
    fun isInitialized(): Boolean = initialized

    /** Starts the login; the callback is answered when the bridge activity finishes. */
    @JvmStatic
    fun authenticate(activity: Activity, callback: LoginResultCallback) {
        pending = callback
        activity.startActivity(Intent(activity, NidOAuthBridgeActivity::class.java))
    }

    /** Called by the bridge activity with the login's outcome. */
    @JvmStatic
    fun finishLogin(error: ErrorType, description: String) {
        val callback = pending ?: return
        pending = null
        if (error.code.isEmpty()) {
            callback.onSuccess(getAccessToken())
        } else {
            repository.emitAuthResult(error.code, description)
            callback.onFailure(error.code, description)
        }
    }

    @JvmStatic
    fun logout(callback: CallbackWrapper) {
        runBlocking { TokenRefresher(repository).refreshToken() }
        callback.onSuccess()
    }

    @JvmStatic
    fun getAccessToken(): String? = ManifestReader.read("ACCESS_TOKEN")?.takeIf { it.isNotEmpty() }
}
