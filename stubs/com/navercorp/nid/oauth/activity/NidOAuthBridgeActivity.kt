// Stands in for the Naver login SDK's bridge activity: picks the login type (Naver app first, then
// Custom Tabs) on the project's NaverLoginBridge, starts the login intent it builds, and hands the
// returned intent to the project's coroutine bodies (SuspendCallbackContinuation case 7, then case 9
// for the token request). The outcome goes to NidOAuth, then the activity finishes.
package com.navercorp.nid.oauth.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.AuthParams
import unnamed.AuthResponse
import unnamed.ChannelSource
import unnamed.ErrorType
import unnamed.NaverLoginBridge
import unnamed.NaverLoginType
import unnamed.NidOAuth
import unnamed.StateHolder
import unnamed.SuspendCallbackContinuation

class NidOAuthBridgeActivity : Activity(), ChannelSource {
    private val job = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = job + MainThread

    lateinit var bridge: NaverLoginBridge
    val stateHolder = StateHolder(NidOAuth.repository)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bridge = NaverLoginBridge(this)
        launch {
            var intent: Intent? = null
            for (type in NaverLoginType.values()) {
                // The bridge reads the login type and auth type from these fields.
                bridge.rect = type
                bridge.locationBuffer = NidOAuth.authType
                intent = bridge.getLoginIntent()
                if (intent != null) break
            }
            if (intent == null) {
                finishWithError(Intent(), ErrorType.CLIENT_ERROR_NO_LOGIN_INTENT, ErrorType.CLIENT_ERROR_NO_LOGIN_INTENT.message)
            } else {
                startActivityForResult(intent, REQUEST_LOGIN)
            }
        }
    }

    @Deprecated("Deprecated in Android")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val body = SuspendCallbackContinuation(data, this, null, 7)
        launch { suspendCoroutineUninterceptedOrReturn<Any?> { body.invoke(this@NidOAuthBridgeActivity, it) } }
    }

    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }

    /** Reports a failed login with its error and description, and finishes. */
    fun finishWithError(intent: Intent, error: ErrorType, description: String) {
        setResult(RESULT_CANCELED, intent)
        NidOAuth.finishLogin(error, description)
        finish()
    }

    /** Exchanges the code for tokens (case 9 over the token manager), reports the outcome and finishes. */
    suspend fun requestToken(params: AuthParams) {
        val body = SuspendCallbackContinuation(stateHolder, params, null, 9)
        val response = suspendCoroutineUninterceptedOrReturn<Any?> { body.invoke(this, it) } as AuthResponse
        if (response.error.code.isEmpty()) {
            setResult(RESULT_OK)
            NidOAuth.finishLogin(response.error, "")
            finish()
        } else {
            finishWithError(Intent(), response.error, response.errorDescription)
        }
    }

    companion object {
        const val REQUEST_LOGIN = 100

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun startRequestToken(activity: NidOAuthBridgeActivity, params: AuthParams, continuation: Continuation<*>): Any? =
            (suspend { activity.requestToken(params) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    /** Runs coroutine steps on the main thread. */
    private object MainThread : CoroutineDispatcher() {
        private val handler = Handler(Looper.getMainLooper())

        override fun dispatch(context: CoroutineContext, block: Runnable) {
            handler.post(block)
        }
    }
}
