/*
 * Robolectric tests that drive ChannelHandler2 and the Flutter method channels of a MainActivity,
 * checking replies, side effects and logs. Recorder proxies from rec write each interface call
 * into a list as method[args], and the tests compare that list's string form. JUnit builds a fresh
 * instance for each test, so every test gets its own activity, messenger and log.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.ChannelHandler2.chooseProvider;
import static unnamed.PlatformMultiHandlerTest.rec;

import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.*;
import android.view.*;
import com.google.android.gms.tasks.*;
import com.google.android.recaptcha.*;
import java.io.ByteArrayOutputStream;
import java.util.*;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import org.json.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ChannelHandler2Test {
  /**
   * The shared list that rec proxies and lambdas append to. Assertions compare its toString
   * output.
   */
  List<String> log = new ArrayList<>();
  MainActivity act = Robolectric.buildActivity(MainActivity.class).setup().get();
  Messenger m = act.engine.messenger;
  /**
   * Returns the reply callbacks as text, such as [success[null]] or [notImplemented]. The handler
   * must reply before invokeMethod returns, because the list is read right afterwards.
   */
  String call(String ch, ChannelCodec c, String method, Object args) {
    var l = new ArrayList<String>();
    new MethodChannel(m, ch, c).invokeMethod(method, args, rec(MethodChannel.Result.class, l));
    return l.toString();
  }
  /**
   * Each helper pairs a channel name with the codec its handler expects: JSON for platform and
   * textinput, the standard codec for processtext.
   */
  String plat(String method, Object args) { return call("flutter/platform", JsonCodec.INSTANCE, method, args); }
  String pt(String method, Object args) { return call("flutter/processtext", StandardCodec.INSTANCE, method, args); }
  String ti(String method, Object args) { return call("flutter/textinput", JsonCodec.INSTANCE, method, args); }
  /**
   * Reads the activity's private task description by reflection, to see the colour set by
   * setApplicationSwitcherDescription.
   */
  int color() { return ((ActivityManager.TaskDescription) ReflectionHelpers.getField(act, "mTaskDescription")).getPrimaryColor(); }
  /**
   * Shows the active text input target as "type,id", so the tests can check which client is active
   * after each call.
   */
  static String tgt(io.flutter.plugin.editing.TextInputPlugin p) { return p.inputTarget.type + "," + p.inputTarget.id; }
  /**
   * Builds a JSON object from alternating keys and values, so o() gives an empty object.
   */
  static JSONObject o(Object... kv) throws JSONException {
    var j = new JSONObject();
    for (int i = 0; i < kv.length; i += 2) j.put((String) kv[i], kv[i + 1]);
    return j;
  }

  /**
   * Eight calls whose replies are joined in order: the clipboard round trip returns "hi", setting
   * the task description, orientation and share reply null, and the unknown method replies
   * notImplemented.
   */
  @Test public void platformChannel() throws Exception {
    String s = plat("Clipboard.setData", o("text", "hi")) + plat("Clipboard.hasStrings", null)
        + plat("Clipboard.getData", "text/plain") + plat("SystemNavigator.setFrameworkHandlesBack", true)
        + plat("SystemChrome.setApplicationSwitcherDescription", o("primaryColor", 0x336699, "label", "L"))
        + plat("SystemChrome.setPreferredOrientations", new JSONArray().put("DeviceOrientation.landscapeLeft"))
        + plat("Share.invoke", "tx") + plat("Nope", null);
    assertEquals("[success[null]][success[{\"value\":true}]][success[{\"text\":\"hi\"}]][success[null]]"
        + "[success[null]][success[null]][success[null]][notImplemented]", s);
    // The colour 0x336699 is stored as 0xFF336699, with full alpha added.
    assertEquals(0xFF336699, color());
    // landscapeLeft becomes requested orientation 0, which is
    // ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE.
    assertEquals(0, act.getRequestedOrientation());
    // Share.invoke starts a chooser whose wrapped intent carries the shared text as EXTRA_TEXT.
    Intent chooser = shadowOf(act).getNextStartedActivity();
    assertEquals("tx", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    // The activity finishes only once SystemNavigator.pop is sent.
    assertFalse(act.isFinishing());
    assertEquals("[success[null]]", plat("SystemNavigator.pop", null));
    assertTrue(act.isFinishing());
  }

  /**
   * Invalid arguments reply with errors that name the bad value, and a missing "text" key gives a
   * JSON error.
   */
  @Test public void platformChannelErrors() throws Exception {
    assertEquals("[error[error, No such clipboard content format: x, null]]", plat("Clipboard.getData", "x"));
    assertTrue(plat("Clipboard.setData", o()).startsWith("[error[error, JSON error: "));
    assertEquals("[error[error, No such HapticFeedbackType: b, null]]", plat("HapticFeedback.vibrate", "b"));
    assertEquals("[error[error, No such SystemUiMode: b, null]]", plat("SystemChrome.setEnabledSystemUIMode", "b"));
    assertEquals("[success[null]]", plat("SystemNavigator.setFrameworkHandlesBack", false));
    // Unlike 0x336699, a zero colour stays 0, with no alpha added.
    plat("SystemChrome.setApplicationSwitcherDescription", o("primaryColor", 0, "label", "L"));
    assertEquals(0, color());
  }

  /**
   * Registers one activity for ACTION_PROCESS_TEXT on text/plain, so the query maps its name to
   * its label, here also p.t.Up. An unknown id such as "i" replies with an error.
   */
  @Test public void processText() throws Exception {
    var c = new ComponentName("p.t", "p.t.Up");
    shadowOf(act.getPackageManager()).addActivityIfNotPresent(c);
    shadowOf(act.getPackageManager()).addIntentFilterForActivity(c, new IntentFilter(Intent.ACTION_PROCESS_TEXT, "text/plain"));
    assertEquals("[success[{p.t.Up=p.t.Up}]][error[error, Text processing activity not found, null]][notImplemented]",
        pt("ProcessText.queryTextActions", null) + pt("ProcessText.processTextAction", new ArrayList<>(List.of("i", "t", false))) + pt("x", null));
    // With a known id the reply is held back until the started activity returns a result.
    new MethodChannel(m, "flutter/processtext", StandardCodec.INSTANCE).invokeMethod("ProcessText.processTextAction",
        new ArrayList<>(List.of("p.t.Up", "t", false)), rec(MethodChannel.Result.class, log));
    Intent started = shadowOf(act).getNextStartedActivity();
    assertEquals("t", started.getStringExtra(Intent.EXTRA_PROCESS_TEXT));
    // A RESULT_OK result with processed text "T" completes the pending reply with that text.
    shadowOf(act).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra(Intent.EXTRA_PROCESS_TEXT, "T"));
    assertEquals("[success[T]]", log.toString());
  }

  @Test public void textInput() throws Exception {
    // Reaches the text input plugin through the engine's channel host and handler, so its state
    // can be inspected.
    var p = ((TextInputHandler) ((TextInputChannelHost) act.engine.textInput.secondary).handler).plugin;
    var cfg = o("inputAction", "TextInputAction.done", "inputType", o("name", "TextInputType.text"));
    var t = new JSONArray();
    // Sixteen values with ones where i%5==0 (0, 5, 10, 15), which form a 4x4 identity matrix.
    for (int i = 0; i < 16; i++) t.put(i % 5 == 0 ? 1 : 0);
    String s = ti("TextInput.setClient", new JSONArray().put(5).put(cfg))
        + ti("TextInput.setEditableSizeAndTransform", o("width", 10, "height", 5, "transform", t))
        + ti("TextInput.setEditingState", new JSONObject(TaskBridge.toEditingStateMap("hello", 1, 3, -1, -1)));
    assertEquals("hello 1 3", p.mEditable + " " + android.text.Selection.getSelectionStart(p.mEditable) + " " + android.text.Selection.getSelectionEnd(p.mEditable));
    // Client id 5 becomes target "2,5", and a width of 10 becomes the pixel width 10 × density,
    // rounded.
    assertEquals("2,5 " + p.lastClientRect.width(), tgt(p) + " " + Math.round(10 * act.getResources().getDisplayMetrics().density));
    // With only 15 matrix values the call replies with an error. Only its first 13 characters,
    // "[error[error,", are kept, so the message text is not pinned.
    t.remove(15);
    s += ti("TextInput.setEditableSizeAndTransform", o("width", 10, "height", 5, "transform", t)).substring(0, 13)
        + ti("TextInput.setPlatformViewClient", o("platformViewId", 7, "usesVirtualDisplay", true))
        + ti("TextInput.clearClient", null);
    // clearClient leaves a virtual-display platform view target (type 3) in place.
    assertEquals("3,7", tgt(p));
    s += ti("TextInput.setPlatformViewClient", o("platformViewId", 8));
    // Without usesVirtualDisplay, the platform view target becomes type 4. The next clearClient
    // resets it to "1,0".
    assertEquals("4,8", tgt(p));
    s += ti("TextInput.clearClient", null) + ti("TextInput.hide", null) + ti("TextInput.x", null);
    assertEquals("1,0", tgt(p));
    assertEquals("[success[null]][success[null]][success[null]][error[error,[success[null]][success[null]][success[null]]"
        + "[success[null]][success[null]][notImplemented]", s);
  }

  /**
   * A proxy menu whose getRootMenu returns the given root, or itself when root is null. Its
   * toString gives "menu" and every other method returns null.
   */
  MenuModel menu(MenuModel root) {
    return (MenuModel) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {MenuModel.class},
        (px, mt, a) -> mt.getName().equals("getRootMenu") ? (root == null ? px : root) : mt.getName().equals("toString") ? "menu" : null);
  }

  @Test public void panelMenuCallbacks() {
    act.getWindow().setCallback(rec(Window.Callback.class, log));
    var d = new CompatDelegate(act.getWindow(), true);
    var h = new ChannelHandler2(d, 9);
    MenuModel root = menu(null), sub = menu(root);
    // Opening the root menu returns true and reports onMenuOpened with 108. The submenu opened
    // next adds nothing to the log.
    assertTrue(h.openOverflowMenu(root));
    h.openOverflowMenu(sub);
    var panel = new PanelState(3);
    panel.menu = root;
    panel.isOpen = true;
    // The panel list holds a null slot and an unrelated panel before the panel whose menu is root,
    // so the lookup has to pass over both.
    d.panels = new PanelState[] {null, new PanelState(1), panel};
    // Closing the submenu finds the panel through the submenu's root, closes it and reports
    // onPanelClosed with the panel's id 3. Closing root directly does the same.
    h.onMenuClosed(sub, false);
    assertFalse(panel.isOpen);
    panel.isOpen = true;
    h.onMenuClosed(root, false);
    assertFalse(panel.isOpen);
    // A menu that matches no panel closes nothing. After the delegate is marked destroyed, opening
    // the overflow menu reports nothing either.
    h.onMenuClosed(menu(null), true);
    d.destroyed = true;
    h.openOverflowMenu(root);
    assertEquals("[onMenuOpened[108, menu], onPanelClosed[3, menu], onPanelClosed[3, menu]]", log.toString());
  }

  @Test public void fragmentResult() {
    var r = new FragmentRegistry();
    var h = new ChannelHandler2(r, 8);
    // The active fragment "w" logs each result as "requestCode,resultCode".
    r.fragmentStore.active.put("w", (q, c, i) -> log.add(q + "," + c));
    r.launchedFragments.add(new LaunchedFragmentInfo("gone", 1));
    r.launchedFragments.add(new LaunchedFragmentInfo("w", 2));
    // Three results come in: the first reaches w as request 2 with result code -1. The other two
    // deliver nothing and leave warnings about the unknown fragment "gone" and about no started
    // activities.
    for (int i = 0; i < 3; i++) { h.onResult(new ResultPayload(-1, null)); log.add("" + i); }
    assertEquals("[2,-1, 0, 1, 2]", log.toString());
    var w = ShadowLog.getLogsForTag("FragmentManager");
    assertTrue(w.get(0).msg.endsWith("unknown Fragment gone") && w.get(1).msg.startsWith("No Activities were started"));
  }

  @Test public void resolveAndProtoAndRegistry() throws Exception {
    var req = new ResolveRequest("k", "n");
    TargetResolver none = q -> null, hit = q -> new ResolvedTarget(q, "s");
    // For key "k" the tree holds a plain node, a delegate that resolves nothing, a delegate under
    // "j" and a delegate that resolves. So "k" resolves, while "z" matches nothing and gives null.
    var h = new ChannelHandler2(new NodeTree(List.of(new TreeNode("k"), new DelegatingNode("k", none),
        new DelegatingNode("j", hit), new DelegatingNode("k", hit))), 2);
    assertNotNull(h.resolve(req));
    assertNull(h.resolve(new ResolveRequest("z", "n")));
    var bytes = new ByteArrayOutputStream();
    var out = new CodedOutput(bytes);
    // Building the handler around the output makes it that output's writer, as assertSame checks.
    var w = new ChannelHandler2(out);
    assertSame(w, out.writer);
    // writeGroup for field 2 writes the start-group tag (2<<3)|3 = 0x13, then the body (9 when the
    // lambda receives this writer), then the end-group tag (2<<3)|4 = 0x14.
    w.writeGroup(2, rec(ProtoMessage.class, log), (wr, msg) -> bytes.write(wr == w ? 9 : 0));
    assertArrayEquals(new byte[] {0x13, 9, 0x14}, bytes.toByteArray());
    // The string form of the state registry ends with its key set, here [a].
    assertTrue(new ChannelHandler2(new StateRegistry(() -> Map.of("a", 1)), 13).toString().endsWith(": [a]"));
  }

  /**
   * Feeds a ServerFailure with the given code to onFailure and returns the task it settles.
   */
  static Task<?> fail(String code) {
    var tcs = new TaskCompletionSource<Object>();
    new ChannelHandler2((RecaptchaTokenHelper) null, tcs).onFailure(new ServerFailure(code, "m"));
    return tcs.getTask();
  }
  @Test public void recaptcha() {
    assertThrows(NullPointerException.class, () -> new ChannelHandler2(null, RecaptchaAction.LOGIN));
    var h = new ChannelHandler2(rec(RecaptchaSource.class, log), RecaptchaAction.LOGIN);
    // A RecaptchaConfigException failure becomes a successful task with result "". Any other
    // exception passes through unchanged as the task's exception.
    assertEquals("", ((Task<?>) h.then(Tasks.forException(new RecaptchaConfigException("c")))).getResult());
    var e = new IllegalStateException();
    assertSame(e, ((Task<?>) h.then(Tasks.forException(e))).getException());
    // A successful client task leads to executeTask with the LOGIN action.
    h.then(Tasks.forResult(rec(RecaptchaTasksClient.class, log)));
    assertEquals("[executeTask[" + RecaptchaAction.LOGIN + "]]", log.toString());
    // Only the unauthorized-domain code keeps the failure. Other codes give a token with a null
    // captcha response.
    assertTrue(fail("A_UNAUTHORIZED_DOMAIN").getException() instanceof ServerFailure);
    assertNull(((VerificationToken) fail("OTHER").getResult()).captchaResponse);
  }

  @Test public void connectionTracker() {
    var t = ChannelHandler2.getVolatileInstance();
    var app = shadowOf(act.getApplication());
    var c = rec(ServiceConnection.class, log);
    var cn = new ComponentName("p.q", "S");
    var in = new Intent().setComponent(cn);
    // A successful bind tracks the connection in the payload map.
    assertTrue(t.bindTracked(act, "x", in, c, 1, null));
    assertTrue(((Map<?, ?>) t.getPayload()).containsKey(c));
    t.unbindQuietly(act, c);
    // The second unbind throws IllegalArgumentException inside the shadow, yet unbindQuietly
    // returns normally. Only the first unbind is recorded.
    app.setUnbindServiceShouldThrowIllegalArgument(true);
    t.unbindQuietly(act, c);
    assertEquals(List.of(c), app.getUnboundServiceConnections());
    // When binding fails, bindTracked returns false and the connection is dropped from the tracked
    // map.
    app.declareComponentUnbindable(cn);
    assertFalse(t.bindTracked(act, "x", in, c, 1, null));
    assertTrue(((Map<?, ?>) t.getPayload()).isEmpty());
    var pi = new PackageInfo();
    pi.packageName = "s.p";
    pi.applicationInfo = new ApplicationInfo();
    // 0x200000 is ApplicationInfo.FLAG_STOPPED, so binding into this package is refused with the
    // logged message.
    pi.applicationInfo.flags = 0x200000;
    shadowOf(act.getPackageManager()).installPackage(pi);
    assertFalse(t.bindTracked(act, "x", new Intent().setComponent(new ComponentName("s.p", "S")), c, 1, null));
    assertEquals("Attempted to bind to a service in a STOPPED package.", ShadowLog.getLogsForTag("ConnectionTracker").get(0).msg);
  }

  /**
   * A provider stub that reports itself available only when its class is exactly On, so the Off
   * subclass is unavailable.
   */
  public static class On implements CredProvider {
    public On(Context c) {}
    public boolean isAvailableOnDevice() { return getClass() == On.class; }
  }
  public static class Off extends On {
    public Off(Context c) { super(c); }
  }
  @Test public void credentialProvider() throws Exception {
    var h = new ChannelHandler2(act.getApplication());
    String k = "androidx.credentials.CREDENTIAL_PROVIDER_KEY";
    assertNull(h.findCredentialProvider());
    var names = List.of("no.Such", Off.class.getName(), On.class.getName());
    var si = new ServiceInfo[names.size()];
    // Declares three services whose metadata names a missing class, Off and On, in that order.
    for (int i = 0; i < si.length; i++) {
      si[i] = new ServiceInfo();
      si[i].applicationInfo = act.getApplicationInfo();
      si[i].metaData = new android.os.Bundle();
      si[i].metaData.putString(k, names.get(i));
    }
    shadowOf(act.getPackageManager()).getInternalMutablePackageInfo(act.getPackageName()).services = si;
    // The missing class and the unavailable Off are skipped, leaving On.
    assertTrue(h.findCredentialProvider() instanceof On);
    assertTrue(chooseProvider(h, "androidx.credentials.TYPE_CLEAR_RESTORE_CREDENTIAL") instanceof On);
    // For the type "q" the framework provider is chosen, until the leanback feature is set; then
    // On is chosen.
    assertTrue(chooseProvider(h, "q") instanceof FrameworkCredProvider);
    shadowOf(act.getPackageManager()).setSystemFeature("android.software.leanback", true);
    assertTrue(chooseProvider(h, "q") instanceof On);
    // With two available providers declared, findCredentialProvider returns null.
    si[0].metaData.putString(k, On.class.getName());
    assertNull(h.findCredentialProvider());
  }

  @Test public void systemSound() {
    var ai = ReflectionHelpers.getField(act.getWindow().getDecorView(), "mAttachInfo");
    // Swaps the view root callbacks for a recorder, so sound effect requests show up in the log.
    ReflectionHelpers.setField(ai, "mRootCallbacks", rec(ReflectionHelpers.loadClass(View.class.getClassLoader(), "android.view.View$AttachInfo$Callbacks"), log));
    String s = plat("SystemSound.play", "SystemSoundType.alert") + log + plat("SystemSound.play", "SystemSoundType.click") + log;
    // The alert sound makes no view call, while the click sound calls playSoundEffect(0).
    assertEquals("[success[null]][][success[null]][playSoundEffect[0]]", s);
  }

  @Test public void trimPath() {
    var line = new Path();
    line.lineTo(100, 0);
    // legacy graphics: setPath is native, so lend the shared measure the line's length
    ReflectionHelpers.setField(Shadow.extract(PathUtils.pathMeasure), "mOriginalPathIterator",
        ReflectionHelpers.getField(Shadow.extract(new PathMeasure(line, false)), "mOriginalPathIterator"));
    var h = new ChannelHandler2(5);
    // The payload of this handler is its list of trim segments, filled in directly by the test.
    var segs = (List<TrimSegment>) h.getPayload();
    // A path that only records set and reset calls, so the test sees what applyToPath does to it.
    var p = new Path() {
      @Override public void set(Path s) { log.add("set"); }
      @Override public void reset() { log.add("reset"); }
    };
    // The first list includes a null entry, which applyToPath has to get past.
    segs.addAll(Arrays.asList(new TrimSegment(0, 50, 0, true), null, new TrimSegment(0, 100, 0, false)));
    h.applyToPath(p);
    segs.add(new TrimSegment(0, 50, 0, false));
    segs.add(new TrimSegment(20, 20, 90, false));
    h.applyToPath(p);
    // Over the two applyToPath calls the path gets one reset and then one set.
    assertEquals("[reset, set]", log.toString());
  }

  /**
   * Runs a suspend lambda to completion on the calling thread and returns its result.
   */
  static Object run(Function2<CoroutineScope, Continuation<? super Object>, Object> b) throws Exception {
    return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, b);
  }
  @Test public void flowCollect() throws Exception {
    EmitHandler col = (v, c) -> { log.add("" + v); return Unit.INSTANCE; };
    CheckedCollector[] k = {null};
    // The invoker keeps the collector it is given and emits 1 and then 2 into it.
    var h = new ChannelHandler2((SuspendInvoker) (x, c) -> { k[0] = (CheckedCollector) x; x.emit(1, c); return x.emit(2, c); }, 3);
    run((s, c) -> h.invokeSuspending(col, c));
    // The wrapping collector is released once collection ends.
    assertTrue(k[0].released);
    // The start action emits 3 before the flow of 4 is collected, which gives the final order 1,
    // 2, 3, 4.
    var rh = new ResourceHelper(23, FlowKt.flowOf(4), (Function2<FlowCollector<Object>, Continuation<Object>, Object>) (x, c) -> x.emit(3, c));
    run((s, c) -> new ChannelHandler2(rh, 7).invokeSuspending(col, c));
    assertEquals("[1, 2, 3, 4]", log.toString());
  }

  /**
   * A fake service binder: it checks the interface token, logs "code,flags" and lets the caller
   * read the rest of the request parcel.
   */
  Binder binder(String desc, java.util.function.Consumer<Parcel> rd) {
    return new Binder() {
      @Override protected boolean onTransact(int c, Parcel d, Parcel r, int f) {
        d.enforceInterface(desc);
        log.add(c + "," + f);
        rd.accept(d);
        return true;
      }
    };
  }
  @Test public void gmsCalls() {
    var sc = new ServiceClient(act, new ClientOptions());
    // The common-service call arrives as code 1 with flags 1, which is FLAG_ONEWAY, and its parcel
    // holds 1 followed by the request string "rq".
    sc.onServiceConnected(binder("com.google.android.gms.common.internal.service.ICommonService", d -> log.add(d.readInt() + d.readString())));
    var tcs = new TaskCompletionSource<Object>();
    new ChannelHandler2(new ServiceRequest() {
      public int describeContents() { return 0; }
      public void writeToParcel(Parcel p, int f) { p.writeString("rq"); }
    }, 24).accept(sc, tcs);
    // The one-way call completes the task at once, with a null result.
    assertTrue(tcs.getTask().isSuccessful());
    assertNull(tcs.getTask().getResult());
    var ic = new IdentityCredentialClient();
    IBinder[] cb = {null};
    // Reads the identity credential request in order: callback binder, int, bundle list and
    // bundle, then logs the origin string.
    ic.onServiceConnected(binder(IdentityCredentialService.DESCRIPTOR, d -> {
      cb[0] = d.readStrongBinder();
      d.readInt();
      d.createTypedArrayList(Bundle.CREATOR);
      d.readBundle();
      log.add(d.readString());
    }));
    var t2 = new TaskCompletionSource<Object>();
    new ChannelHandler2(new com.google.android.gms.identitycredentials.GetCredentialRequest(List.of(), new Bundle(), "o"), 3).accept(ic, t2);
    // The task stays pending until the service sends its callback.
    assertFalse(t2.getTask().isComplete());
    var b = new Bundle();
    ((CredentialCallback) cb[0]).onResult(0, b);
    assertSame(b, t2.getTask().getResult());
    assertEquals("[1,1, 1rq, 1,1, o]", log.toString());
  }

  @Test public void recaptchaTokens() throws Exception {
    var h = new ChannelHandler2(0);
    Function2<CoroutineScope, Continuation<? super Object>, Object> tok = (s, c) -> h.fetchTokenAsync("en", "t", "k", "b", "L", c),
        att = (s, c) -> h.fetchAttestationToken("k", "a", "b", "L", c);
    // With the fetcher stubbed to join key and list, the token call passes [en, t, b] and the
    // attestation call passes [attestation, a, b].
    RecaptchaTokenHelper.instance.fetcher = (k, l) -> k + l;
    assertEquals("k[en, t, b]k[attestation, a, b]", "" + run(tok) + run(att));
    // Without a fetcher, both calls fail with RecaptchaConfigException.
    RecaptchaTokenHelper.instance.fetcher = null;
    assertThrows(RecaptchaConfigException.class, () -> run(tok));
    assertThrows(RecaptchaConfigException.class, () -> run(att));
  }
}
