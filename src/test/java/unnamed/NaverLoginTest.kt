/*
 * Robolectric tests for NaverLoginPlugin over the "masil/naver_login" channel, and for
 * TokenManager, the case-8 refresh through SignInViewModel and NaverLoginBridge. A loopback
 * HttpServer on a free port answers the token path with whatever JSON is in body and records the
 * request query. serve points NaverLoginSettings.tokenBaseUrl at that server. send clears got and
 * invokes the channel, and reply keeps draining the main looper until an answer lands. login runs
 * the bridge activity the plugin started and captures the custom-tab intent it launched for a
 * result; finish returns a result to it.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.WindowManager
import android.widget.TextView
import android.provider.Settings
import com.navercorp.nid.oauth.activity.*
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.runBlocking
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NaverLoginTest {
  companion object {
    /**
     * Volatile because the server thread reads body and writes query while the test thread does
     * the opposite.
     */
    @Volatile var body = ""
    @Volatile var query = ""
    /**
     * Started on first use with port 0, so the system picks a free port. One server is shared by
     * all tests and stopped once after the class.
     */
    val server: HttpServer by lazy { HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
      createContext("/oauth2.0/token") { query = it.requestURI.rawQuery; val b = body.toByteArray()
        it.sendResponseHeaders(200, b.size.toLong()); it.responseBody.write(b); it.close() }
      start() } }
    @JvmStatic @AfterClass fun stop() = server.stop(0)
  }

  val app = RuntimeEnvironment.getApplication()
  val got = ArrayList<Any?>()
  val m = Messenger()
  val plugin = NaverLoginPlugin().apply { onAttachedToEngine(FlutterPlugin.FlutterPluginBinding(app, m)) }
  val res = object : MethodChannel.Result {
    override fun success(r: Any?) { got.add(r) }
    // Errors are recorded as "code:message" so one string can be asserted.
    override fun error(c: String, msg: String?, d: Any?) { got.add("$c:$msg") }
    override fun notImplemented() {}
  }

  fun read(k: String) = ManifestReader.read(k)
  fun serve(json: String) { body = json; NaverLoginSettings.tokenBaseUrl = "http://127.0.0.1:${server.address.port}/" }
  fun send(method: String, args: Any? = null) { got.clear(); MethodChannel(m, "masil/naver_login").invokeMethod(method, args, res) }
  fun reply(): Any? {
    // Polls up to 200 times at 50 ms, about 10 seconds. It returns null if no answer or more than
    // one answer arrived.
    for (i in 0 until 200) { shadowOf(Looper.getMainLooper()).idle(); if (got.isNotEmpty()) break; Thread.sleep(50) }
    return got.singleOrNull()
  }
  fun call(method: String, args: Any? = null): Any? { send(method, args); return reply() }
  fun init() = call("initialize", mapOf("clientId" to "cid", "clientSecret" to "sec", "appName" to "app"))
  fun attach() = Robolectric.buildActivity(Activity::class.java).setup().get().also { plugin.onAttachedToActivity(ActivityBindingHolder(it)) }
  fun login(act: Activity): Pair<NidOAuthBridgeActivity, Intent?> {
    send("login")
    val bridge = Robolectric.buildActivity(NidOAuthBridgeActivity::class.java, shadowOf(act).nextStartedActivity).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    return bridge to shadowOf(bridge).nextStartedActivityForResult?.intent
  }
  fun finish(l: Pair<NidOAuthBridgeActivity, Intent?>, data: Intent?): Any? {
    // No data is sent back as result code 0 (Activity.RESULT_CANCELED), and data as -1
    // (Activity.RESULT_OK).
    shadowOf(l.first).receiveResult(l.second, if (data == null) 0 else -1, data); return reply()
  }

  @Test fun loginExchangesCodeForTokenThenLogout() {
    serve("""{"access_token":"AT1","refresh_token":"RT1","expires_in":"3600"}""")
    init()
    val act = attach()
    plugin.onDetachedFromActivityForConfigChanges()
    // While detached for a config change, login has no activity and answers no_activity.
    assertEquals("no_activity:login needs a foreground activity", call("login"))
    plugin.onReattachedToActivityForConfigChanges(ActivityBindingHolder(act))
    val l = login(act)
    val i = l.second!!
    assertEquals(listOf(NidOAuthCustomTabActivity::class.java.name, "cid", "5.12.0"),
      listOf(i.component!!.className, i.getStringExtra("ClientId"), i.getStringExtra("oauth_sdk_version")))
    // The state the plugin put in the login intent must come back in the result and reach the
    // token request with the code.
    val state = i.getStringExtra("state")!!
    assertEquals("AT1", finish(l, Intent().putExtra("oauth_code", "CODE").putExtra("oauth_state", state)))
    assertTrue(query.contains("state=$state&code=CODE"))
    assertEquals("CODE", read("OAUTH_CODE"))
    assertEquals("AT1", call("currentAccessToken"))
    assertNull(call("logout"))
    assertNull(call("currentAccessToken"))
    // Logout clears the stored refresh token to an empty string.
    assertEquals("", read("REFRESH_TOKEN"))
  }

  @Test fun loginFailuresAndNotInitialized() {
    // The initialized flag is a static field. It is reset by reflection so an initialize from an
    // earlier test does not carry over.
    NidOAuth::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
    val act = attach()
    assertEquals("not_initialized:call initialize first", call("login"))
    // logout and currentAccessToken answer null even before initialize.
    assertNull(call("logout"))
    assertNull(call("currentAccessToken"))
    // An empty clientSecret counts as missing, like an absent one.
    assertEquals("invalid_args:clientId, clientSecret, appName are required",
      call("initialize", mapOf("clientId" to "cid", "clientSecret" to "", "appName" to "app")))
    init()
    assertEquals("user_cancel:user_cancel", finish(login(act), null))
    val err = Intent().putExtra("oauth_error_code", "access_denied").putExtra("oauth_error_desc", "denied")
    assertEquals("access_denied:denied", finish(login(act), err))
    // With this global setting on, login answers no_login_intent instead of a token.
    Settings.Global.putInt(app.contentResolver, "always_finish_activities", 1)
    login(act)
    assertEquals("no_login_intent:No login screen could be opened.", reply())
  }

  @Test fun tokenManagerErrorsAndRefresh() = runBlocking {
    val manager = TokenManager(AuthRepository())
    ManifestReader.write("OAUTH_INIT_STATE", "S"); ManifestReader.write("ACCESS_TOKEN", "AT0")
    query = ""
    serve("""{"access_token":"ATF","refresh_token":"RTF"}""")
    // "forged" differs from the stored state "S", so no request reaches the server (query stays
    // ""). The mismatch is recorded, and AT0 is kept.
    assertSame(ErrorType.SERVER_ERROR_INVALID_REQUEST, manager.fetchToken(AuthParams("C", "forged", null, null)).error)
    assertEquals(listOf("", "state mismatch", "AT0"), listOf(query, read("LAST_ERROR_DESC"), read("ACCESS_TOKEN")))
    serve("""{"error":"invalid_request","error_description":"bad"}""")
    // An error body maps to SERVER_ERROR_INVALID_REQUEST, and its description is stored as
    // LAST_ERROR_DESC.
    assertSame(ErrorType.SERVER_ERROR_INVALID_REQUEST, manager.fetchToken(AuthParams("C", "S", null, null)).error)
    assertEquals("bad", read("LAST_ERROR_DESC"))
    ManifestReader.write("REFRESH_TOKEN", "RT0")
    serve("""{"access_token":"ATX"}""")
    // An answer with an access token but no refresh token is treated as a user cancel and does not
    // replace AT0.
    assertSame(ErrorType.CLIENT_USER_CANCEL, manager.fetchToken(AuthParams("C", "S", null, null)).error)
    assertEquals(listOf("user_cancel", "AT0"), listOf(read("LAST_ERROR_CODE"), read("ACCESS_TOKEN")))
    // case 8 refreshes through the state holder's token manager
    val vm = SignInViewModel()
    val scope = object : ChannelSource { override val coroutineContext = EmptyCoroutineContext }
    suspend fun refresh() = suspendCoroutineUninterceptedOrReturn<Any?> {
      // Case 8 refreshes through the StateHolder's token manager and reports the outcome through
      // the view model.
      SuspendCallbackContinuation(StateHolder(AuthRepository()), PlatformMultiHandler(vm, 0), null, 8).invoke(scope, it) }
    serve("""{"access_token":"AT2","refresh_token":"RT2","expires_in":"3600"}""")
    refresh()
    assertEquals(true, vm.succeeded.value)
    // The refresh request uses the stored refresh token RT0.
    assertTrue(query.contains("refresh_token=RT0"))
    assertEquals(listOf("AT2", "RT2"), listOf(read("ACCESS_TOKEN"), read("REFRESH_TOKEN")))
    val expiresAt = ByteBuffer.wrap(ManifestReader.readBytes("long_EXPIRES_AT")).long
    // expires_in 3600 is stored as an 8-byte big-endian long of now plus 3600 epoch seconds. The
    // check allows 60 seconds of drift.
    assertTrue(Math.abs(expiresAt - System.currentTimeMillis() / 1000 - 3600) < 60)
    serve("""{"error":"invalid_grant","error_description":"expired"}""")
    refresh()
    // A failed refresh sets succeeded to false and keeps the earlier AT2.
    assertEquals(listOf(false, "AT2", "expired"), listOf(vm.succeeded.value, read("ACCESS_TOKEN"), read("LAST_ERROR_DESC")))
  }

  @Test fun tooltipWindowAndAccountLookup() {
    // The one-argument constructor builds the tooltip view with window layout params and a
    // TextView for its message.
    val tip = NaverLoginBridge(app)
    val p = tip.layoutParams as WindowManager.LayoutParams
    assertEquals(listOf(1002, 24, -3, -2), listOf(p.type, p.flags, p.format, p.width))
    assertTrue(tip.messageView is TextView)
    val providers = mutableListOf(ProviderEntry("google.com"), ProviderEntry("password"))
    val user = AccountUser("u", AccountUser.Providers(providers))
    val failures = ArrayList<String>()
    val sink = object : LookupCallback { override fun onSuccess(result: LookupResult) {}
      override fun onFailure(message: String) { failures.add(message) } }
    var loaded: AccountUser? = null
    // Builds a bridge that looks for provider id with display name "Name", then feeds onSuccess a
    // response listing the given users.
    fun lookup(id: String, vararg users: Any) = NaverLoginBridge(AuthApi("x"), sink, id, "Name", true, null,
      { _, u -> loaded = u }, AccountRequest("u")).onSuccess(AccountInfoResponse().apply { userList.users = users.toList() })
    lookup("password", user)
    // Only the provider whose id matches "password" gets the name, and the user is passed on and
    // flagged.
    assertEquals(listOf(null, "Name"), providers.map { it.profileValue })
    assertSame(user, loaded)
    assertEquals(true, user.flag)
    lookup("", user)
    // With an empty id the first provider receives the name.
    assertEquals("Name", providers[0].profileValue)
    lookup("x")
    // A response with no users goes to onFailure with "No users.".
    assertEquals(listOf("No users."), failures)
  }
}
