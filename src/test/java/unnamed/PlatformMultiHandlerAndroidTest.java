/*
 * Robolectric tests that drive PlatformMultiHandler and nearby Android-facing classes through real
 * framework objects: Flutter-style method channels on an activity's engine messenger, menus and
 * popups, fragment permission results, image decoding, package lookup, sign-in preferences, the
 * system channel and a font content provider. Results are turned into strings by recording proxies
 * from PlatformMultiHandlerTest (rec and pmh) that append each call to a list, so most assertions
 * compare a list's toString. The font tests share static state: codes feeds the Fonts provider,
 * and typefaceCache is the worker's cache that later calls read.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.FontRequestWorker.*;
import static unnamed.PlatformMultiHandlerTest.*;

import android.content.*;
import android.content.pm.*;
import android.database.*;
import android.graphics.*;
import android.net.Uri;
import android.os.Looper;
import android.view.*;
import androidx.appcompat.widget.*;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PlatformMultiHandlerAndroidTest {
  Context ctx = RuntimeEnvironment.getApplication();
  /**
   * Filled by rec proxies as "name" or "name[args]"; JUnit makes a new instance per test, so each
   * test starts with an empty log.
   */
  List<String> log = new ArrayList<>();
  /**
   * Static because Robolectric, not the test, creates the Fonts instance; font sets it before each
   * query so the provider answers with the current codes.
   */
  static int[] codes;

  /**
   * Content provider that answers every query with one row per entry of codes, each with _id 1 and
   * that entry as result_code; an empty codes array gives an empty cursor.
   */
  public static class Fonts extends SearchRecentSuggestionsProvider {
    public boolean onCreate() { return true; }
    public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
      var c = new MatrixCursor(new String[] {"_id", "result_code"});
      for (int k : codes) c.addRow(new Object[] {1, k});
      return c;
    }
  }
  /**
   * mouseCursor and platformViews swap this for the engine messenger of a started MainActivity;
   * systemChannel uses this plain instance.
   */
  Messenger m = new Messenger();
  /**
   * Invokes method on channel ch and returns the Result calls recorded by then, e.g.
   * "[success[true]]", "[notImplemented]", or "[]" if no callback has run when invokeMethod
   * returns.
   */
  String call(String ch, String method, Object args) {
    var l = new ArrayList<String>();
    new MethodChannel(m, ch).invokeMethod(method, args, rec(MethodChannel.Result.class, l));
    return l.toString();
  }
  MenuModel menu() { return rec(MenuModel.class, log); }
  /**
   * Messages ShadowLog holds for tag, in logging order.
   */
  static List<String> logs(String tag) { return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).toList(); }
  /**
   * Sets the provider's codes, builds one query for authority auth on this package and runs it
   * synchronously; certOk picks an empty certificate list, otherwise a list with one one-byte
   * certificate. The answer is "tf " when the cached default typeface comes back, else the status
   * plus a space, so calls can be concatenated.
   */
  String font(String auth, boolean certOk, int... c) {
    codes = c;
    var q = new FontQuery(auth, ctx.getPackageName(), "q", List.of(certOk ? List.of() : List.of(new byte[] {1})));
    var r = getFontSync(auth, ctx, List.of(q), 0);
    return (r.typeface == Typeface.DEFAULT ? "tf" : r.status) + " ";
  }
  @Test public void mouseCursor() {
    m = Robolectric.buildActivity(MainActivity.class).setup().get().engine.messenger;
    String ch = "flutter/mousecursor", a = "activateSystemCursor";
    // A map with "kind" succeeds with true; an unknown method leaves no Result call, hence "[]".
    assertEquals("[success[true]][]", call(ch, a, Map.of("kind", "click")) + call(ch, "other", null));
    // A bare string instead of a map ends in an error reply whose message starts with "Unhandled
    // error: ".
    assertTrue(call(ch, a, "click").startsWith("[error[error, Unhandled error: "));
  }
  @Test public void platformViews() {
    m = Robolectric.buildActivity(MainActivity.class).setup().get().engine.messenger;
    String ch = "flutter/platform_views_2";
    String s = call(ch, "dispose", Map.of("id", 1)) + call(ch, "isSurfaceControlEnabled", null)
        + call(ch, "setDirection", Map.of("id", 1, "direction", 0)) + call(ch, "resize", null);
    assertEquals("[success[null]][success[false]][success[null]][notImplemented]", s);
    // Creating a view whose viewType was never registered fails with an error naming that type.
    assertTrue(call(ch, "create", Map.of("id", 1, "viewType", "v", "direction", 0)).contains("unregistered type: v"));
  }
  @Test public void menuViewCallback() {
    var amv = new ActionMenuView(ctx);
    var tb = new Toolbar(ctx);
    tb.a = amv;
    // Two menu entries whose owners log into the shared log and answer true to boolean calls.
    for (int i = 0; i < 2; i++) tb.c0.b.add(new MenuProviderEntry(rec(MenuProviderEntry.Owner.class, log)));
    var p = new PlatformMultiHandler(amv, 2);
    // Before amv.S is set, selection is not handled and nothing is logged.
    assertFalse(p.onMenuItemSelected(null, null));
    amv.S = new CallbackHolder(tb, 0);
    assertTrue(p.onMenuItemSelected(null, null));
    amv.N = pmh(tb);
    p.hideOverflow(null);
    // One onItemSelected though two entries exist, then one onMenuClosed per entry from
    // hideOverflow.
    assertEquals("[onItemSelected, onMenuClosed, onMenuClosed]", log.toString());
  }
  @Test public void submenuHover() {
    var popup = new CascadingPopup(Looper.getMainLooper());
    var m1 = menu();
    var m2 = menu();
    // Two shown menus at positions 0 and 1; the hovered item opens m2 as its submenu.
    popup.showingMenus.addAll(List.of(new ShownMenu(m1, 0), new ShownMenu(m2, 1)));
    var p = pmh(popup);
    var item = new MenuEntry(7, "t");
    item.subMenu = m2;
    p.onMenuItemHoverEnter(m1, item);
    // The hover from a menu not in showingMenus is part of the sequence, yet the final log holds
    // only two entries.
    p.onMenuItemHoverEnter(menu(), item);
    p.onMenuItemHoverEnter(m2, item);
    p.removeMenuCallbacks(m2, null);
    p.onMenuItemHoverEnter(m1, item);
    // Advances the paused main looper 200 ms so work posted by the hover handling runs before the
    // check.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    // Expected outcome of the whole hover sequence: one close and one performIdentifierAction for
    // item 7 with flags 0.
    assertEquals("[close, performIdentifierAction[7, 0]]", log.toString());
  }
  @Test public void permissionResult() {
    var h = new FragmentHost();
    h.fragmentStore.active.put("w", new HostedFragment() {
      public void onActivityResult(int a, int b, Intent c) { }
      public void onRequestPermissionsResult(int code, String[] perms, int[] grants) {
        log.add(code + Arrays.toString(perms) + Arrays.toString(grants)); }
    });
    // Pending requests are answered in order: the first result goes to fragment w with code 1, the
    // second to x, which is not active.
    h.pendingPermissionRequests.addAll(List.of(new LaunchedFragmentInfo("w", 1), new LaunchedFragmentInfo("x", 2)));
    var p = pmh(h);
    p.onRequestPermissionsResult(Map.of("CAMERA", false));
    // A denied permission is delivered with grant value -1, the platform's PERMISSION_DENIED.
    assertEquals("[1[CAMERA][-1]]", log.toString());
    for (int i = 0; i < 2; i++) p.onRequestPermissionsResult(Map.of("CAMERA", true));
    // The third result finds the queue empty and only logs; the message embeds the handler's
    // toString.
    assertEquals(List.of("Permission request result delivered for unknown Fragment x", "No permissions were requested for " + p),
        logs("FragmentManager"));
  }
  @Test public void imageDecode() {
    var out = new ByteArrayOutputStream();
    // A 2x3 PNG, encoded here so the decoder gets real header data.
    Bitmap.createBitmap(2, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    assertEquals(3, pmh(rec(DecodeCallback.class, log)).decodeBitmap(ByteBuffer.wrap(out.toByteArray()), null).getHeight());
    // The decode callback is told 2 and 3 from the PNG header before the bitmap is returned.
    assertEquals("[onHeaderDecoded[2, 3]]", log.toString());
  }
  @Test public void packageInfo() throws Exception {
    assertEquals(ctx.getPackageName(), pmh(ctx).pushToOrFromList(0, ctx.getPackageName()).packageName);
    // An unknown package name propagates PackageManager.NameNotFoundException.
    assertThrows(PackageManager.NameNotFoundException.class, () -> pmh(ctx).pushToOrFromList(0, "x"));
  }
  @Test public void presenterCallback() {
    var w = Robolectric.buildActivity(android.app.Activity.class).get().getWindow();
    var p = pmh(new ActivityDelegate(w));
    w.setCallback(rec(Window.Callback.class, log));
    // With a window callback set, opening logs onMenuOpened; "@" is the proxy's toString for the
    // menu.
    assertTrue(p.openOverflowMenu(menu()));
    p.onMenuClosed(menu(), true);
    w.setCallback(null);
    // With no window callback, opening still reports true and nothing more is logged.
    assertTrue(p.openOverflowMenu(menu()));
    assertEquals("[onMenuOpened[108, @], onPanelClosed[108, @]]", log.toString());
  }
  @Test public void signInStore() {
    // Clears the static singleton so storage is built fresh over the preferences written below.
    SignInStorage.instance = null;
    var sp = ctx.getSharedPreferences("com.google.android.gms.signin", 0);
    // The options entry is malformed JSON; reading the account key must still work.
    sp.edit().putString("defaultGoogleSignInAccount", "7").putString("googleSignInOptions:7", "{bad").commit();
    var p = new PlatformMultiHandler(ctx);
    assertEquals("7", ((SignInStorage) p.payload).readString("defaultGoogleSignInAccount"));
    p.clearStorage();
    // clearStorage empties the whole preferences file, not just the two keys.
    assertTrue(sp.getAll().isEmpty());
  }
  @Test public void providerGet() {
    var b = (ComponentBundle) pmh(new InstanceHolder(ctx)).get();
    assertSame(ctx, b.context);
    // The bundle keeps the given context; the two clocks are IndexedSupplier instances with
    // indices 16 and 15, and kind is 8.
    assertEquals(List.of(16, 15, 8), List.of(((IndexedSupplier) b.wallClock).index, ((IndexedSupplier) b.monotonicClock).index, b.kind));
  }
  @Test public void systemChannel() {
    var p = new PlatformMultiHandler(m, 26);
    m.setMessageHandler("flutter/system", (b, r) -> log.add("" + JsonCodec.INSTANCE.decode(b)));
    ((SystemChannel) p.payload).messageChannel.send(Map.of("type", "memoryPressure"));
    // The handler runs and records the JSON-decoded message before send returns.
    assertEquals("[{\"type\":\"memoryPressure\"}]", log.toString());
  }
  @Test public void fontCacheKey() {
    // Each query contributes its three strings and the number joined by '-', and queries are
    // joined by ';'.
    assertEquals("a-b-c-3;d-e-f-3", joinFontIds(3, List.of(new FontQuery("a", "b", "c", null), new FontQuery("d", "e", "f", null))));
  }
  @Test public void fontSync() {
    var pi = new ProviderInfo();
    pi.authority = "fonts";
    pi.packageName = ctx.getPackageName();
    pi.name = "F";
    shadowOf(ctx.getPackageManager()).addOrUpdateProvider(pi);
    // Registers the provider for authority "fonts" in this package, so only that authority
    // resolves.
    Robolectric.buildContentProvider(Fonts.class).create(pi);
    // Expected in order: unknown authority -1; one-byte certificate -2; no rows 1; codes 0,5,-1
    // give 5; codes 0,-7 give -3; code 0 alone gives -3.
    String s = font("none", true) + font("fonts", false) + font("fonts", true) + font("fonts", true, 0, 5, -1)
        + font("fonts", true, 0, -7) + font("fonts", true, 0);
    typefaceCache.put("none", Typeface.DEFAULT);
    // The first argument of getFontSync acts as the cache key: once DEFAULT is stored under
    // "none", the call that gave -1 returns the cached typeface.
    assertEquals("-1 -2 1 5 -3 -3 tf ", s + font("none", true));
    // No lookup above stored a typeface under the key "fonts".
    assertNull(typefaceCache.get("fonts"));
  }
}
