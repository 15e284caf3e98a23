package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// TokenManager's suspend functions in the form that takes the continuation: they return the
// AuthResponse, or COROUTINE_SUSPENDED and resume the continuation with it later.

@Suppress("UNCHECKED_CAST")
fun TokenManager.requestAccessToken(params: AuthParams, continuation: Continuation<*>): Any? =
    (suspend { fetchToken(params) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<AuthResponse>)

@Suppress("UNCHECKED_CAST")
fun TokenManager.refreshAccessToken(continuation: Continuation<*>): Any? =
    (suspend { refreshToken() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<AuthResponse>)
