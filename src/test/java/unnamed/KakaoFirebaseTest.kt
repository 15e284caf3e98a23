/*
 * Robolectric tests that drive the auth plugin through its message channel and check the intents
 * it starts, plus direct runs of FirebaseInitRunnable. Each test instance builds a fresh Messenger
 * and a plugin attached to that engine binding. send encodes the arguments with the registrar's
 * codec and captures the decoded reply in the same call. Calls that need an activity answer with
 * the noActivity error until attach hands the plugin one, and the lifecycle callbacks take it away
 * or give it back. The Firebase cases run the init runnable on a worker thread and read the
 * finished task's result or exception.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.cloudwebrtc.webrtc.MethodCallHandlerImpl
import com.google.android.gms.tasks.TaskCompletionSource
import com.kakao.sdk.flutter.auth.*
import io.flutter.plugins.firebase.core.FlutterFirebasePlugin
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.webrtc.VideoTrack

@RunWith(RobolectricTestRunner::class)
class KakaoFirebaseTest {
  val app = RuntimeEnvironment.getApplication()
  val m = Messenger()
  val binding = FlutterPlugin.FlutterPluginBinding(app, m)
  val plugin = ActivityAwarePlugin().apply { onAttachedToEngine(binding) }
  /**
   * The decoded error reply as a list of code, message and a null details entry.
   */
  val noActivity = listOf("NO_ACTIVITY", "KakaoFlutterSdkAuthPlugin is not attached to an activity.", null)
  var reply: Any? = null

  fun send(method: String, vararg args: Any?): Any? {
    // Reset first, so a call that never replies returns null instead of the previous test's
    // answer.
    reply = null
    val codec = PluginApi.registrar.codec
    // The channel name is the host API prefix plus the method name. All arguments travel as one
    // encoded list, and the reply is read only because the messenger calls back before send
    // returns.
    m.send("dev.flutter.pigeon.kakao_flutter_sdk_auth.AuthHostApi.$method", codec.encode(args.toList())) { reply = codec.decode(it) }
    return reply
  }
  /**
   * Returns the started activity so tests can read the intents it launched through its shadow.
   */
  fun attach() = Robolectric.buildActivity(Activity::class.java).setup().get().also { plugin.onAttachedToActivity(ActivityBindingHolder(it)) }

  @Test fun kakaoTalkLoginIntent() {
    val args = arrayOf("key", "kakaokey://oauth", "KA", CodeChallenge("v", "ch", "S256"), "n", listOf("a", "b"), listOf<Any>(), "com.kakao.talk", null, null)
    assertEquals(noActivity, send("authorizeWithKakaoTalk", *args))
    val act = attach()
    assertNull(send("authorizeWithKakaoTalk", *args))
    // The plugin does not start the talk intent directly. It starts TalkAuthCodeActivity and
    // carries the real intent as the key_talk_intent extra.
    val outer = shadowOf(act).nextStartedActivity
    assertEquals(listOf(TalkAuthCodeActivity::class.java.name, 0x24000000), listOf(outer.component!!.className, outer.flags))
    val talk = outer.getParcelableExtra<Intent>("key_talk_intent")!!
    assertEquals(listOf("com.kakao.talk.intent.action.CAPRI_LOGGED_IN_ACTIVITY", "com.kakao.talk", 0x10000, true),
      listOf(talk.action, talk.`package`, talk.flags, talk.hasCategory(Intent.CATEGORY_DEFAULT)))
    assertEquals(listOf("key", "kakaokey://oauth", "KA"), listOf("appKey", "redirectUri", "kaHeader").map { talk.getStringExtra("com.kakao.sdk.talk.$it") })
    val extra = talk.getBundleExtra("com.kakao.sdk.talk.extraparams")!!
    val keys = listOf("channel_public_id", "code_challenge", "code_challenge_method", "nonce")
    // Exactly four keys: the null arguments and the empty list add no entries to the bundle.
    assertEquals(keys.toSet(), extra.keySet())
    // The channel list is comma-joined, so ["a","b"] becomes "a,b".
    assertEquals(listOf("a,b", "ch", "S256", "n"), keys.map { extra.getString(it) })
  }

  @Test fun kakaoUrlsAndPluginLifecycle() {
    val act = attach()
    send("authorize", "u1", "r")
    val tab = shadowOf(act).nextStartedActivity
    assertEquals(CustomTabsActivity::class.java.name, tab.component!!.className)
    assertEquals(listOf("u1", "r", Activity::class.java.name), listOf("key_url", "key_redirect_uri", "key_activity_name").map { tab.getStringExtra(it) })
    send("launchAppsUrl", "u2")
    val open = shadowOf(act).nextStartedActivity
    // launchAppsUrl passes only the URL; unlike authorize, it sets no redirect URI extra.
    assertEquals(listOf("u2", false), listOf(open.getStringExtra("key_url"), open.hasExtra("key_redirect_uri")))
    plugin.onDetachedFromActivityForConfigChanges()
    // A config-change detach drops the activity, so the next call gets the no-activity error
    // again.
    assertEquals(noActivity, send("authorize", "u1", "r"))
    plugin.onReattachedToActivityForConfigChanges(ActivityBindingHolder(act))
    assertNull(send("launchAppsUrl", "u2"))
    plugin.onDetachedFromActivity()
    assertEquals(noActivity, send("launchAppsUrl", "u2"))
    plugin.onDetachedFromEngine(binding)
    // Detaching from the engine unregisters every channel handler the plugin set on the messenger.
    assertTrue(m.handlers.isEmpty())
  }

  @Test fun firebaseInitAndWebrtcCall() {
    val o = FirebaseOptionsData().apply { apiKey = "k"; appId = "1:2:android:3"; projectId = "p"; authDomain = "d.example" }
    // Runs the runnable on a new thread and joins it, so the task is complete on return. With
    // onMain set, it runs on the test thread instead, which the runnable rejects.
    fun init(ctx: Any?, name: String, onMain: Boolean = false) = TaskCompletionSource<Any>().also {
      val r = FirebaseInitRunnable(ctx as android.content.Context?, o, name, it, null)
      if (onMain) r.run() else Thread(r).apply { start(); join() }
    }.task
    val result = init(app, "t3-app").result as Map<*, *>
    assertEquals("t3-app", result["name"])
    assertEquals(listOf("k", "1:2:android:3", "p"), listOf("apiKey", "appId", "projectId").map { (result["options"] as Map<*, *>)[it] })
    // The auth domain is not part of the returned options. It is stored per app name in
    // customAuthDomain.
    assertEquals("d.example", FlutterFirebasePlugin.customAuthDomain["t3-app"])
    assertTrue(init(app, "t3-main", true).exception is IllegalStateException)
    assertEquals("FlutterFirebaseCorePlugin is not attached to an engine", init(null, "t3-null").exception!!.message)
    o.appId = ""
    // The apiKey is still "k" here, so the error comes from the empty appId.
    assertEquals("ApplicationId must be set.", init(app, "t3-noid").exception!!.message)
    o.apiKey = null
    // With appId still empty and apiKey now null, the ApiKey message wins, so the apiKey check
    // runs before the appId check.
    assertEquals("ApiKey must be set.", init(app, "t3-nokey").exception!!.message)
    val impl = MethodCallHandlerImpl()
    val track = VideoTrack("v")
    // This constructor stores the track under stream then track id, and records "pc" as the owner
    // of the stream.
    FirebaseInitRunnable(impl, "stream", "track", track, "pc").run()
    assertEquals(listOf(track, "pc"), listOf(impl.videoTracks["stream"]!!["track"], impl.streamOwners["stream"]))
  }

  @Test fun initializedAppHearsBackgroundState() {
    val o = FirebaseOptionsData().apply { apiKey = "k"; appId = "1:2:android:3" }
    Thread(FirebaseInitRunnable(app, o, "t6-app", TaskCompletionSource<Any>(), null)).apply { start(); join() }
    val seen = ArrayList<Boolean>()
    (Registrant.INSTANCES["t6-app"] as Registrant).listeners.add { seen.add(it) }
    // The broadcaster passes the background flag to each registered listener.
    AppStateBroadcaster().onStateChanged(true)
    assertEquals(listOf(true), seen)
  }
}
