/*
 * Robolectric tests for ResourceHelper (RH), whose constructor arguments select the role it takes:
 * emoji support on an EditText, progress drawable tinting, channel and font callbacks, client info
 * and app-link opening, URI launch, push intent handling with a process lock, and action mode
 * wrapping. EmojiManager's glyph table and RH.sharedManager are global, so z resets them after
 * each test.
 */
package unnamed

import android.content.Intent
import android.content.pm.*
import android.graphics.*
import android.graphics.drawable.*
import android.net.Uri
import android.os.*
import android.provider.Settings
import android.text.*
import android.text.method.*
import android.util.Base64
import android.view.*
import android.view.inputmethod.*
import android.widget.*
import com.masil.masil_app.R
import org.junit.Assert.*
import org.junit.*
import unnamed.ResourceHelper as RH
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class ResourceHelperAndroidTest {
  val app = RuntimeEnvironment.getApplication()
  /**
   * All EmojiGlyphSpan spans over the whole text; t must be Spanned.
   */
  fun sp(t: CharSequence) = (t as Spanned).getSpans(0, t.length, EmojiGlyphSpan::class.java)
  fun attrs(a: Int, v: String) = Robolectric.buildAttributeSet().addAttribute(a, v).build()
  @After fun z() { RH.sharedManager = null; EmojiManager.get().glyphs.clear() }

  @Test fun emojiEditText() {
    val em = EmojiManager.get()
    em.glyphs["a"] = EmojiGlyph("a", 0)
    val et = EditText(app)
    val h = RH(et, 3)
    // Reaches the watcher inside the helper chain so its enabled flag and init callback can be
    // checked.
    val w = ((h.delegate as EmojiEditHelper).helper as RH).delegate as EmojiWatcher
    et.setText("xa")
    val n = sp(et.text).size
    // Registers init callback 5 on both sides so disabling can be seen to remove it.
    w.initCallback = 5; em.initCallbacks.add(5)
    h.loadFromAttributes(attrs(R.attr.emojiCompatEnabled, "false"), 0)
    et.append("a")
    // After disabling, the watcher is off, callback 5 is gone and the appended "a" gets no span,
    // so the count stays 1.
    assertEquals(listOf(1, false, false, 1), listOf(n, w.enabled, em.initCallbacks.contains(5), sp(et.text).size))
    h.loadFromAttributes(null, 0)
    // Loading with null attributes turns emoji back on, and the text ends with three spans.
    assertEquals(3, sp(et.text).size)
    val m = RH(null, null, 22, false)
    m.markEmoji("ab", 1, 2, EmojiGlyph("b", 4))
    // Marking glyph b over 1..2 leaves no snapshot.
    assertNull(m.getSnapshot())
    m.markEmoji("ab", 0, 1, EmojiGlyph("a", 0))
    val s = m.getSnapshot() as Spanned
    val g = sp(s).single()
    // The span covers 0..1 with flags 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
    assertEquals(listOf(0, 1, 33), listOf(s.getSpanStart(g), s.getSpanEnd(g), s.getSpanFlags(g)))
    val dk = DigitsKeyListener.getInstance("1")
    val k = h.wrapKeyListener(TextKeyListener.getInstance()) as EmojiKeyWrapper
    // null stays null, a digits listener is returned unchanged, and an already wrapped listener is
    // returned as is.
    assertEquals(listOf(null, dk, k), listOf(null, dk, k).map { h.wrapKeyListener(it) })
    val ic = h.createInputConnection(BaseInputConnection(et, true), null)!!
    // null gives null, a wrapped connection is returned as is, and it exposes et.
    assertEquals(listOf(null, ic, et), listOf(null, ic).map { h.createInputConnection(it, null) } + ic.editText)
  }

  @Test fun progressTint() {
    val sb = SeekBar(app)
    val h = RH(sb)
    h.loadFromAttributes(attrs(android.R.attr.indeterminateDrawable, "@android:drawable/progress_indeterminate_horizontal"), 0)
    val a = sb.indeterminateDrawable as AnimationDrawable
    val b = BitmapDrawable(app.resources, h.delegate as Bitmap)
    // Two bitmap layers; layer 1 has id progress and a left inset of 3.
    val t = h.tintDrawable(LayerDrawable(arrayOf(b, b)).apply { setId(1, android.R.id.progress); setLayerInsetLeft(1, 3) }, false) as LayerDrawable
    // The indeterminate animation keeps 3 frames, each turned into a ClipDrawable at full level
    // 10000; the layer list becomes a ShapeDrawable background and a ClipDrawable progress layer
    // keeping its id and inset.
    assertEquals(listOf(3, ClipDrawable::class.java, 10000, ShapeDrawable::class.java, ClipDrawable::class.java, android.R.id.progress, 3),
      listOf(a.numberOfFrames, a.getFrame(2).javaClass, a.getFrame(2).level, t.getDrawable(0).javaClass, t.getDrawable(1).javaClass, t.getId(1), t.getLayerInsetLeft(1)))
  }

  @Test fun channelAndFont() {
    val c = StandardCodec()
    val got = ArrayList<Any?>()
    val ch = RecordHolder(2, "c", null, c, null)
    for (f in listOf(ChannelMessageHandler { m, r -> r.sendReply("$m!") }, ChannelMessageHandler { _, _ -> throw IllegalStateException() }))
      // The first handler replies "a!"; the second throws, and the reply decodes to null.
      RH(9, ch, f).onRawMessage(c.encode("a")) { got.add(c.decode(it)) }
    val f = RH(0, HandlerExecutor(Handler(Looper.getMainLooper())), object : FontCallback {
      override fun onTypefaceRetrieved(t: Typeface) { got.add(t) }
      override fun onTypefaceRequestFailed(r: Int) { got.add(r) }
    })
    f.onFontResult(FontResult(-3)); f.onFontResult(FontResult(Typeface.MONOSPACE))
    // Font results are posted to the main-looper executor, so only the two channel replies are
    // present before idling.
    assertEquals(2, got.size)
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals(listOf("a!", null, -3, Typeface.MONOSPACE), got)
  }

  @Test fun kakaoClientInfoAndTalkCheck() {
    val r = RH(app, 14)
    Settings.Secure.putString(app.contentResolver, "android_id", "a0b 1")
    // Without signing info, building client info throws IllegalStateException.
    assertThrows(IllegalStateException::class.java) { r.buildUserAgentInfo() }
    val pi = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
    pi.signingInfo = SigningInfo().also { shadowOf(it).setSignatures(arrayOf(Signature("0102"))) }
    pi.versionName = "1.2"
    val id = r.buildUserAgentInfo()
    // Signature("0102") holds bytes 1 and 2; the key hash is their SHA-1 in Base64 with flag 2,
    // NO_WRAP.
    val key = Base64.encodeToString(MessageDigest.getInstance("SHA").digest(byteArrayOf(1, 2)), 2)
    // android_id "a0b 1" leads to the hashed string "SDK-ab1".
    assertArrayEquals(MessageDigest.getInstance("SHA-256").digest("SDK-ab1".toByteArray()), id.deviceHash)
    assertEquals(listOf(key, "1.2", "os/android-35 lang/en-US origin/$key device/ROBOLECTRIC android_pkg/${app.packageName}", false, false),
      listOf(id.appKeyHash, id.versionName, id.userAgent) + listOf("x:y", null).map { r.openUrlOrKakaoTalk(it) })
    val talk = ActivityInfo().apply { packageName = "com.kakao.talk"; name = "Main"; applicationInfo = ApplicationInfo().apply { packageName = "com.kakao.talk" } }
    shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("x:y")).setPackage("com.kakao.talk"), ResolveInfo().apply { activityInfo = talk })
    shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.kakao.talk"
      signingInfo = SigningInfo().also { shadowOf(it).setSignatures(arrayOf(Signature("0a0b"))) } })
    // The allowed hash is the SHA-256 hex of the string "0a0b", not of the signature bytes.
    CommonUtils.SIGNATURE_HASHES.add(MessageDigest.getInstance("SHA-256").digest("0a0b".toByteArray()).joinToString("") { "%02x".format(it) })
    val act = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
    // finally clears the global hash set even when the assertion fails.
    try { assertTrue(RH(act, 14).openUrlOrKakaoTalk("x:y")) } finally { CommonUtils.SIGNATURE_HASHES.clear() }
    // The started intent targets the com.kakao.talk package.
    assertEquals("com.kakao.talk", shadowOf(act).nextStartedActivity.`package`)
  }

  @Test fun customTabFcmAndFileLock() {
    val u = Uri.parse("u:1")
    // 0x10000000 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets the application context start the
    // activity.
    RH(0, null, Intent().addFlags(0x10000000)).launchUri(app, u)
    assertEquals(u, shadowOf(app).nextStartedActivity.data)
    // Resets the shared manager so the next helper does not reuse one from an earlier call.
    RH.sharedManager = null
    val i = Intent().putExtra("gcm.rawData64", "aGk=").addFlags(0x10000000)
    assertEquals(-1, RH(app, 0).handleIntent(i).result)
    val s = shadowOf(app).nextStartedService
    // The Base64 extra is replaced by its decoded bytes under rawData and removed from the started
    // service intent.
    assertEquals(listOf("hi", false), listOf(String(s.getByteArrayExtra("rawData")!!), s.hasExtra("gcm.rawData64")))
    assertFalse(RH(app, 0).handleIntent(Intent()).isComplete)
    // An intent without the extra leaves an incomplete result and one bound service connection.
    assertEquals(1, shadowOf(app).boundServiceConnections.size)
    val l = RH.acquireProcessLock(app)!!
    // While the lock is held, a second acquire returns null; after release it succeeds again.
    assertNull(RH.acquireProcessLock(app))
    l.releaseFileLock()
    RH.acquireProcessLock(app)!!.releaseFileLock()
  }

  @Test fun actionModeWrap() {
    val got = ArrayList<Any?>()
    val cb = object : ActionMode.Callback {
      override fun onCreateActionMode(m: ActionMode, u: Menu) = true
      override fun onActionItemClicked(m: ActionMode, i: MenuItem) = true
      override fun onPrepareActionMode(m: ActionMode, u: Menu) = got.add(u)
      override fun onDestroyActionMode(m: ActionMode) { got.add(m) }
    }
    val v = FrameLayout(app)
    val w = WindowDelegate(null, v).apply { modeView = v; backCallbackRegistered = true }
    val h = RH(0, w, RecordHolder(1, cb, app, ArrayList<Any?>(), HashMap<Any?, Any?>()))
    // Menu that also implements InternalMenu, delegating Menu calls to a PopupMenu's menu.
    val menu = object : InternalMenu, Menu by PopupMenu(app, v).menu {}
    val mode = ModeHandle(app, menu).also { w.actionMode = it }
    // Both prepare calls return true because got.add does.
    assertTrue(h.onPrepareActionMode(mode, menu) && h.onPrepareActionMode(mode, menu))
    h.onDestroyActionMode2(mode)
    // Both prepares pass the same wrapper over the given menu; destroy passes a value equal to
    // mode, clears actionMode, unregisters the back callback and sets a fade animation.
    assertEquals(listOf(got[0], menu, mode, null, false, true), listOf(got[1], (got[0] as MenuWrapper).menu, got[2], w.actionMode, w.backCallbackRegistered, w.fadeAnimation != null))
  }
}
