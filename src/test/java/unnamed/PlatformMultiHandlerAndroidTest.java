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
  static int[] codes = {};

  /** A font provider answering one row per entry of codes. */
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

  static List<Object> call(Messenger m, String ch, String method, Object args) {
    var r = new R();
    new MethodChannel(m, ch).invokeMethod(method, args, r);
    return r.got;
  }
  static Map<String, Object> map(Object... kv) {
    Map<String, Object> m = new HashMap<>();
    for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
    return m;
  }
  static List<String> logs(String tag) { return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).toList(); }
  int font(String key, String auth, byte[] cert, int... c) {
    codes = c;
    var q = new FontQuery(auth, ctx.getPackageName(), "q", List.of(cert == null ? List.of() : List.of(cert)));
    var r = FontRequestWorker.getFontSync(key, ctx, List.of(q), 0);
    return r.typeface == Typeface.DEFAULT ? 99 : r.status;
  }

  @Test
  public void signInStoreIsOneInstanceAndClears() {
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

  @Test
  public void mouseCursorChannelSetsTheCursor() {
    var m = new Messenger();
    var host = new ChannelHandler2(m, 16);
    String ch = "flutter/mousecursor", a = "activateSystemCursor";
    assertEquals(List.of(), call(m, ch, a, map("kind", "click")));
    var v = new View(ctx);
    host.handler = new CursorController(v);
    assertEquals(List.of(true), call(m, ch, a, map("kind", "click")));
    assertNotNull(v.getPointerIcon());
    assertEquals(List.of(), call(m, ch, "other", null));
    assertTrue(call(m, ch, a, List.of()).get(0).toString().startsWith("error:Unhandled error: "));
    host.handler = new CursorController(v) {
      public void activateSystemCursor(String kind) { throw new IllegalStateException("boom"); }
    };
    assertEquals(List.of("error:Error when setting cursors: boom"), call(m, ch, a, map()));
  }

  @Test
  public void platformViewsChannelAnswersForUnknownViews() {
    var m = new Messenger();
    var host = new ChannelHandler2(m, 18);
    String ch = "flutter/platform_views_2";
    assertEquals(List.of(), call(m, ch, "dispose", map("id", 1)));
    host.handler = new CallbackHolder(new PlatformViewRegistry(ctx, null), 0);
    var got = call(m, ch, "dispose", map("id", 1));
    got.addAll(call(m, ch, "isSurfaceControlEnabled", null));
    got.addAll(call(m, ch, "setDirection", map("id", 1, "direction", 0)));
    got.addAll(call(m, ch, "resize", null));
    assertEquals(Arrays.asList(null, false, null, "ni"), got);
    assertTrue(logs("PlatformViewsController2").contains("Setting direction to an unknown view with id: 1"));
    assertTrue(call(m, ch, "create", map("id", 1, "viewType", "v", "direction", 0)).get(0).toString().startsWith(
        "error:java.lang.IllegalStateException: Trying to create a platform view of unregistered type: v"));
  }

  @Test
  public void presenterCallbackOpensAndClosesTheActionBarPanel() {
    var w = Robolectric.buildActivity(Activity.class).setup().get().getWindow();
    w.setCallback(rec(Window.Callback.class, log));
    var menu = rec(MenuModel.class, new ArrayList<>());
    var p = pmh(new ActivityDelegate(w));
    assertTrue(p.openOverflowMenu(menu));
    p.onMenuClosed(menu, true);
    assertEquals(List.of("onMenuOpened108", "onPanelClosed108"), log);
  }

  @Test
  public void menuViewCallbackAsksToolbarProviders() {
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
    assertEquals(List.of("onItemSelected", "onMenuClosed", "onMenuClosed"), log);
  }

  @Test
  public void hoverOpensSubmenuOfShownMenusAfterDelay() {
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
    assertEquals(List.of("close", "performIdentifierAction7"), log);
  }

  @Test
  public void permissionResultsConsumePendingRequests() {
    var host = new FragmentHost();
    host.fragmentStore.active.put("w", (a, b, c) -> { });
    host.pendingPermissionRequests.add(new LaunchedFragmentInfo("w", 1));
    host.pendingPermissionRequests.add(new LaunchedFragmentInfo("x", 2));
    var p = pmh(host);
    for (int i = 0; i < 3; i++) p.onRequestPermissionsResult(Map.of("CAMERA", true));
    assertEquals(List.of("Permission request result delivered for unknown Fragment x",
        "No permissions were requested for " + p), logs("FragmentManager"));
  }

  @Test
  public void providerBuildsBackendCreationContext() {
    var b = (ComponentBundle) pmh(new InstanceHolder(ctx)).get();
    assertSame(ctx, b.context);
    assertEquals("8 16 15", b.kind + " " + ((IndexedProvider) b.wallClock).index + " " + ((IndexedProvider) b.monotonicClock).index);
  }

  @Test
  public void decodesImagesOrLogsFailure() {
    var out = new ByteArrayOutputStream();
    Bitmap.createBitmap(2, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    var p = pmh(rec(DecodeCallback.class, log));
    var b = p.decodeBitmap(ByteBuffer.wrap(out.toByteArray()), null);
    assertEquals("2x3 [onHeaderDecoded2]", b.getWidth() + "x" + b.getHeight() + " " + log);
    p.payload = (DecodeCallback) (w, h) -> Checks.sneakyThrow(new IOException());
    assertNull(p.decodeBitmap(ByteBuffer.wrap(out.toByteArray()), null));
    assertEquals(List.of("Failed to decode image"), logs("FlutterImageDecoderImplDefault"));
  }

  @Test
  public void packageInfoByNameOrNotFound() throws Exception {
    var p = pmh(ctx);
    assertEquals(ctx.getPackageName(), p.pushToOrFromList(0, ctx.getPackageName()).packageName);
    assertThrows(PackageManager.NameNotFoundException.class, () -> p.pushToOrFromList(0, "no.such.pkg"));
  }

  @Test
  public void fontIdsJoinIntoCacheKey() {
    assertEquals("a-b-c-3;d-e-f-3", FontRequestWorker.joinFontIds(3,
        List.of(new FontQuery("a", "b", "c", null), new FontQuery("d", "e", "f", null))));
    assertEquals("", FontRequestWorker.joinFontIds(3, List.of()));
  }

  @Test
  public void fontSyncUsesCacheOrReportsMissingProvider() {
    assertEquals(-1, font("k", "no.auth", null));
    FontRequestWorker.typefaceCache.put("k", Typeface.DEFAULT);
    assertEquals(99, font("k", "no.auth", null));
  }

  @Test
  public void fontSyncMapsProviderResults() {
    var pi = new ProviderInfo();
    pi.authority = "fonts";
    pi.packageName = ctx.getPackageName();
    pi.name = P.class.getName();
    shadowOf(ctx.getPackageManager()).addOrUpdateProvider(pi);
    Robolectric.buildContentProvider(P.class).create(pi);
    assertEquals("1 5 -3 -3 -2", font("m", "fonts", null) + " " + font("m", "fonts", null, 0, 5, -1) + " "
        + font("m", "fonts", null, 0, -7) + " " + font("m", "fonts", null, 0) + " " + font("m", "fonts", new byte[] {1}, 0));
    assertNull(FontRequestWorker.typefaceCache.get("m"));
  }
}
