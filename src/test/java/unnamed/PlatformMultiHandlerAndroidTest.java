package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.PlatformMultiHandlerTest.*;

import android.app.Activity;
import android.content.*;
import android.content.pm.*;
import android.database.*;
import android.graphics.*;
import android.net.Uri;
import android.os.Looper;
import android.view.*;
import androidx.appcompat.widget.*;
import java.io.*;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PlatformMultiHandlerAndroidTest {
  final Context ctx = RuntimeEnvironment.getApplication();
  final List<String> log = new ArrayList<>();
  static int[] codes;

  /** A font provider: one row per entry of codes. */
  public static class P extends ContentProvider {
    public boolean onCreate() { return true; }
    public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
      var c = new MatrixCursor(new String[] {"_id", "result_code"});
      for (int k : codes) c.addRow(new Object[] {1, k});
      return c;
    }
    public String getType(Uri u) { return null; }
    public Uri insert(Uri u, ContentValues v) { return null; }
    public int delete(Uri u, String s, String[] a) { return 0; }
    public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
  }

  static String call(Messenger m, String ch, String method, Object args) {
    var l = new ArrayList<String>();
    new MethodChannel(m, ch).invokeMethod(method, args, rec(MethodChannel.Result.class, l));
    return l.toString();
  }
  static List<String> logs(String tag) { return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).toList(); }
  String font(String key, String auth, List<byte[]> cert, int... c) {
    codes = c;
    var r = FontRequestWorker.getFontSync(key, ctx, List.of(new FontQuery(auth, ctx.getPackageName(), "q", List.of(cert))), 0);
    return (r.typeface == Typeface.DEFAULT ? "tf" : r.status) + " ";
  }

  @Test public void signInStore() {
    PlatformMultiHandler.instance = null;
    SignInStorage.instance = null;
    var prefs = ctx.getSharedPreferences("com.google.android.gms.signin", 0);
    prefs.edit().putString("defaultGoogleSignInAccount", "a").putString("googleSignInOptions:a", "{bad").commit();
    var p = PlatformMultiHandler.getInstance(ctx);
    assertSame(p, PlatformMultiHandler.getInstance(ctx));
    assertSame(SignInStorage.instance, p.payload);
    p.clearStorage();
    assertEquals(Map.of(), prefs.getAll());
  }

  @Test public void mouseCursor() {
    var m = new Messenger();
    var host = new ChannelHandler2(m, 16);
    var v = new View(ctx);
    String ch = "flutter/mousecursor", a = "activateSystemCursor", s = call(m, ch, a, Map.of("kind", "click"));
    host.handler = new CursorController(v);
    s += call(m, ch, a, Map.of("kind", "click")) + call(m, ch, "other", null);
    assertEquals("[][success[true]][]", s);
    assertNotNull(v.getPointerIcon());
    assertTrue(call(m, ch, a, List.of()).contains("Unhandled error: "));
    host.handler = new CursorController(v) {
      public void activateSystemCursor(String k) { throw new IllegalStateException("boom"); }
    };
    assertEquals("[error[error, Error when setting cursors: boom, null]]", call(m, ch, a, Map.of()));
  }

  @Test public void platformViews() {
    var m = new Messenger();
    var host = new ChannelHandler2(m, 18);
    String ch = "flutter/platform_views_2", s = call(m, ch, "dispose", Map.of("id", 1));
    host.handler = new CallbackHolder(new PlatformViewRegistry(ctx, null), 0);
    s += call(m, ch, "dispose", Map.of("id", 1)) + call(m, ch, "isSurfaceControlEnabled", null)
        + call(m, ch, "setDirection", Map.of("id", 1, "direction", 0)) + call(m, ch, "resize", null);
    assertEquals("[][success[null]][success[false]][success[null]][notImplemented]", s);
    assertTrue(logs("PlatformViewsController2").contains("Setting direction to an unknown view with id: 1"));
    assertTrue(call(m, ch, "create", Map.of("id", 1, "viewType", "v", "direction", 0))
        .contains("IllegalStateException: Trying to create a platform view of unregistered type: v"));
  }

  @Test public void presenterCallback() {
    var w = Robolectric.buildActivity(Activity.class).setup().get().getWindow();
    w.setCallback(rec(Window.Callback.class, log));
    var p = pmh(new ActivityDelegate(w));
    assertTrue(p.openOverflowMenu(rec(MenuModel.class, log)));
    p.onMenuClosed(rec(MenuModel.class, log), true);
    assertEquals("[onMenuOpened[108, @], onPanelClosed[108, @]]", log.toString());
  }

  @Test public void menuViewCallback() {
    var amv = new ActionMenuView(ctx);
    var tb = new Toolbar(ctx);
    tb.a = amv;
    for (int i = 0; i < 2; i++) tb.c0.b.add(new MenuProviderEntry(rec(MenuProviderEntry.Owner.class, log)));
    var p = new PlatformMultiHandler(amv, 2);
    assertFalse(p.onMenuItemSelected(null, null));
    amv.S = new CallbackHolder(tb, 0);
    assertTrue(p.onMenuItemSelected(null, null));
    assertFalse(pmh(tb).onMenuItemSelected(null, null));
    amv.N = pmh(tb);
    p.hideOverflow(null);
    amv.M = new OverflowPresenter() { public boolean isOverflowShowing() { return true; } };
    p.hideOverflow(null);
    assertEquals("[onItemSelected, onMenuClosed, onMenuClosed]", log.toString());
  }

  // Only the last hover on a shown menu runs, 200 ms later.
  @Test public void submenuHover() {
    var popup = new CascadingPopup(Looper.getMainLooper());
    var m1 = rec(MenuModel.class, log);
    var m2 = rec(MenuModel.class, log);
    popup.showingMenus.addAll(List.of(new ShownMenu(m1, 0), new ShownMenu(m2, 1)));
    var p = pmh(popup);
    var item = new MenuEntry(7, "t");
    item.subMenu = m2;
    p.onMenuItemHoverEnter(m1, item);
    p.onMenuItemHoverEnter(rec(MenuModel.class, log), item);
    p.onMenuItemHoverEnter(m2, item);
    p.removeMenuCallbacks(m2, null);
    p.onMenuItemHoverEnter(m1, item);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
    assertEquals(List.of(), log);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
    assertEquals("[close, performIdentifierAction[7, 0]]", log.toString());
  }

  @Test public void permissionResult() {
    var host = new FragmentHost();
    host.fragmentStore.active.put("w", (a, b, c) -> { });
    host.pendingPermissionRequests.add(new LaunchedFragmentInfo("w", 1));
    host.pendingPermissionRequests.add(new LaunchedFragmentInfo("x", 2));
    var p = pmh(host);
    for (int i = 0; i < 3; i++) p.onRequestPermissionsResult(Map.of("CAMERA", true));
    assertEquals(List.of("Permission request result delivered for unknown Fragment x",
        "No permissions were requested for " + p), logs("FragmentManager"));
  }

  @Test public void providerGet() {
    var b = (ComponentBundle) pmh(new InstanceHolder(ctx)).get();
    assertSame(ctx, b.context);
    assertEquals(16 * 15, ((IndexedProvider) b.wallClock).index * ((IndexedProvider) b.monotonicClock).index);
  }

  @Test public void imageDecode() {
    var out = new ByteArrayOutputStream();
    Bitmap.createBitmap(2, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    var p = pmh(rec(DecodeCallback.class, log));
    var b = p.decodeBitmap(ByteBuffer.wrap(out.toByteArray()), null);
    assertEquals("2x3 [onHeaderDecoded[2, 3]]", b.getWidth() + "x" + b.getHeight() + " " + log);
    p.payload = (DecodeCallback) (w, h) -> Checks.sneakyThrow(new IOException());
    assertNull(p.decodeBitmap(ByteBuffer.wrap(out.toByteArray()), null));
    assertEquals(List.of("Failed to decode image"), logs("FlutterImageDecoderImplDefault"));
  }

  @Test public void packageInfo() throws Exception {
    var p = pmh(ctx);
    assertEquals(ctx.getPackageName(), p.pushToOrFromList(0, ctx.getPackageName()).packageName);
    assertThrows(PackageManager.NameNotFoundException.class, () -> p.pushToOrFromList(0, "no.such.pkg"));
  }

  @Test public void fontCacheKey() {
    assertEquals("a-b-c-3;d-e-f-3", FontRequestWorker.joinFontIds(3,
        List.of(new FontQuery("a", "b", "c", null), new FontQuery("d", "e", "f", null))));
    assertEquals("", FontRequestWorker.joinFontIds(3, List.of()));
  }

  // Status by provider answer; only typefaces are cached.
  @Test public void fontSync() {
    var pi = new ProviderInfo();
    pi.authority = "fonts";
    pi.packageName = ctx.getPackageName();
    pi.name = P.class.getName();
    shadowOf(ctx.getPackageManager()).addOrUpdateProvider(pi);
    Robolectric.buildContentProvider(P.class).create(pi);
    List<byte[]> ok = List.of(), bad = List.of(new byte[] {1});
    String s = font("k", "none", ok) + font("m", "fonts", bad, 0) + font("m", "fonts", ok) + font("m", "fonts", ok, 0, 5, -1)
        + font("m", "fonts", ok, 0, -7) + font("m", "fonts", ok, 0);
    FontRequestWorker.typefaceCache.put("k", Typeface.DEFAULT);
    assertEquals("-1 -2 1 5 -3 -3 tf ", s + font("k", "none", ok));
    assertNull(FontRequestWorker.typefaceCache.get("m"));
  }
}
