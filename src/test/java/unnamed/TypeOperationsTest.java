/*
 * Robolectric tests for TypeOperations' static helpers and its KIND_ constants. They cover
 * animation values parsed from JSON, JSON readers with a scale factor, and preference summaries
 * and files. They also cover plugin registration and key dispatch, Parcelable lookups at two SDK
 * levels and unhandled-key pre-dispatch, then display rounded corners and image rotation read from
 * a MediaExtractor. Tests that change Build.VERSION.SDK_INT through reflection set it back to 35
 * in finally, so later tests start from the same level.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.SharedHelpers.*;
import static unnamed.TypeOperations.*;

import android.content.*;
import android.graphics.PointF;
import android.media.*;
import java.util.*;
import androidx.preference.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import android.os.*;
import android.view.*;
import android.graphics.*;
import android.hardware.display.DisplayManagerGlobal;
import java.lang.ref.WeakReference;

@RunWith(RobolectricTestRunner.class)
public class TypeOperationsTest {
  final Context ctx = RuntimeEnvironment.getApplication();

  /**
   * Parses json with the given kind, passing s as the scale factor.
   */
  static Object read(TypeOperations k, String json, float s) { return k.readValue(new JsonTokenReader(json), s); }
  /**
   * Lists the value's kind followed by each keyframe's start value, so a single assertion checks
   * both.
   */
  static List kf(AnimatableValue v) {
    List r = new ArrayList(List.of(v.kind));
    for (Object k : v.keyframes) r.add(((KeyframesParser.Keyframe) k).startValue);
    return r;
  }

  @Test @Config(qualifiers = "xhdpi") public void lottieAnimatableValues() {
    LottieComposition comp = new LottieComposition();
    // Two keyframes give kind 0 with start values 2 and 3, the 2.4 coming out as 2.
    assertEquals(List.of(0, 2, 3), kf(createScaleAnimation(new JsonTokenReader("{\"k\":[{\"t\":0,\"s\":[2.4]},{\"t\":9,\"s\":[3]}]}"), comp)));
    // An expression string yields kind 0 with no keyframes and records a warning in the
    // composition.
    assertEquals(List.of(0), kf(createScaleAnimation(new JsonTokenReader("\"$bm\""), comp)));
    assertEquals("[Lottie doesn't support expressions.]", comp.warnings.toString());
    assertEquals(List.of(2, 0xFFFF7F00), kf(createFadeAnimation(new JsonTokenReader("{\"k\":[1,0.5,0,1]}"), comp)));
    assertEquals(List.of(3, new PointF(6, 8)), kf(createSlideAnimation(new JsonTokenReader("{\"k\":[3,4,5]}"), comp)));
    // With true as the last argument, the value 2 is read as 4 at xhdpi.
    assertEquals(4f, ((KeyframesParser.Keyframe) createAlphaAnimation(new JsonTokenReader("{\"k\":2}"), comp, true).keyframes.get(0)).startValue);
  }

  @Test public void jsonValueParsers() {
    assertEquals(0xFFFF7F00, read(KIND_THREE, "[1,0.5,0,1]", 1));
    // Both fractional and 0-to-255 components are accepted: 0.5 becomes 0x7F above, and
    // [0,0,255,255] gives opaque blue.
    assertEquals(0xFF0000FF, read(KIND_THREE, "[0,0,255,255]", 1));
    // 2.4 times scale 1.5 is 3.6, returned as the integer 4, so the result is rounded, not
    // truncated.
    assertEquals(4, read(KIND_SEVEN, "2.4", 1.5f));
    assertEquals(new PointF(2, 4), read(KIND_TWELVE, "[1,2]", 2));
    // Array and object point forms both multiply by the scale: (1,2) times 2 gives (2,4).
    assertEquals(new PointF(2, 4), read(KIND_ONE, "{\"x\":1,\"y\":2}", 2));
    assertEquals("Cannot convert json to point. Next token is STRING",
        SharedHelpersTest.err(SharedHelpersTest.IAE, () -> read(KIND_ONE, "\"s\"", 1)));
  }

  @Test public void preferences() {
    EditTextPreference p = new EditTextPreference(ctx);
    // The summary falls back to Not set until the preference has text.
    assertEquals("Not set", KIND_ONE.getSummaryText(p));
    p.setText("hi");
    assertEquals("hi", KIND_ONE.getSummaryText(p));
    SharedPreferences sp = browserSignInPrefs(ctx, "app");
    sp.edit().putString("a", "1").putInt("b", 2).commit();
    // The helper's file is named after the app, so the plain context lookup under that name sees
    // the same value.
    assertEquals("1", ctx.getSharedPreferences("com.google.firebase.auth.internal.browserSignInSessionStore.app", 0).getString("a", null));
    // clearPreferences removes every key, whatever its type.
    clearPreferences(sp);
    assertTrue(sp.getAll().isEmpty());
  }

  @Test public void enginePluginsAndKeys() {
    FlutterEngine engine = new FlutterEngine(ctx);
    registerGeneratedPlugins(engine);
    assertEquals(3, engine.plugins.size());
    android.view.KeyEvent ev = new android.view.KeyEvent(0, 4);
    // The dispatcher lambda accepts the event, so the compat dispatch returns true.
    assertTrue(dispatchKeyEventCompat(e -> e == ev, null, null, ev));
  }

  static void sdk(int v) { ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", v); }

  @Test public void parcelableCompat() {
    Bundle b = new Bundle();
    Point pt = new Point(1, 2);
    b.putParcelable("p", pt);
    Intent i = new Intent().putExtra("p", pt);
    String s = "";
    try {
      // Runs at SDK 35 and 33 and needs the same results at both: the right class is found, while
      // a wrong class or a missing key gives null.
      for (int v : new int[]{35, 33}) {
        sdk(v);
        s += Arrays.asList(getParcelableCompat(b, "p", Point.class), getParcelableCompat(b, "p", Rect.class), getParcelableCompat(b, "x", Point.class),
            getParcelableExtraCompat(i, "p", Point.class), getParcelableExtraCompat(i, "p", Rect.class));
      }
    } finally { sdk(35); }
    assertEquals("[Point(1, 2), null, null, Point(1, 2), null]".repeat(2), s);
  }

  @Test public void unhandledKeyPreDispatch() {
    View v = new View(ctx);
    KeyEvent d = new KeyEvent(0, 4);
    // The first call runs at the default SDK level; later calls run at 27.
    String s = "" + preDispatchUnhandledKey(v, d);
    try {
      sdk(27);
      s += preDispatchUnhandledKey(v, d);
      ((UnhandledKeyEventManager) v.getTag(com.masil.masil_app.R.id.tag_unhandled_key_event_manager)).capturedKeys.put(4, new WeakReference<>(v));
      // With key 4 captured, reusing d gives false, while a new down and the first up give true;
      // the second up gives false.
      s += "" + preDispatchUnhandledKey(v, d) + preDispatchUnhandledKey(v, new KeyEvent(0, 4))
          + preDispatchUnhandledKey(v, new KeyEvent(1, 4)) + preDispatchUnhandledKey(v, new KeyEvent(1, 4));
    } finally { sdk(35); }
    assertEquals("falsefalsefalsetruetruefalse", s);
  }

  @Test public void roundedCorner() {
    RoundedCorner[] c = new RoundedCorner[4];
    // Corner 3 gets the invalid position 7 and corner 2 a zero radius; the others have radius 8
    // and centre (3,4).
    Arrays.setAll(c, i -> new RoundedCorner(i == 3 ? 7 : i, i == 2 ? 0 : 8, 3, 4));
    DisplayInfo di = new DisplayInfo();
    di.roundedCorners = new RoundedCorners(c);
    Display d = new Display(DisplayManagerGlobal.getInstance(), 99, di, (DisplayAdjustments) null);
    RoundedCornerCompat r = getRoundedCornerInfo(d, 1);
    // Corner 1 comes back as built, while corner 2, with radius 0, yields null.
    assertEquals("1 8 Point(3, 4) null", r.position + " " + r.radius + " " + r.center + " " + getRoundedCornerInfo(d, 2));
    assertEquals("Invalid position: 7", SharedHelpersTest.err(SharedHelpersTest.IAE, () -> getRoundedCornerInfo(d, 3)));
  }

  /**
   * Registers the tracks under src, reads rotation into 200x100 metadata and reports the shown
   * width, shown height and rotation.
   */
  static String rotate(String src, MediaFormat... tracks) throws Exception {
    for (MediaFormat f : tracks) ShadowMediaExtractor.addTrack(DataSource.toDataSource(src), f, new byte[0]);
    MediaExtractor ex = new MediaExtractor();
    ex.setDataSource(src);
    ImageMetadata m = new ImageMetadata();
    m.width = 200;
    m.height = 100;
    readImageRotation(m, ex);
    return m.shownWidth + " " + m.shownHeight + " " + m.rotation;
  }

  static MediaFormat fmt(String mime, int rot) {
    MediaFormat f = MediaFormat.createVideoFormat(mime, 1, 1);
    // A negative rot leaves the rotation key unset.
    if (rot >= 0) f.setInteger("rotation-degrees", rot);
    return f;
  }

  @Test public void heifRotation() throws Exception {
    // Only the image track counts: its 90 degrees swaps the size to 100x200.
    assertEquals("100 200 90", rotate("r90", fmt("audio/aac", 0), fmt("image/heic", 90)));
    // An image track without rotation keeps 200x100 and rotation 0; with no image track at all,
    // every field stays 0.
    assertEquals("200 100 0", rotate("r0", fmt("image/heic", -1)));
    assertEquals("0 0 0", rotate("none", fmt("audio/aac", 90)));
  }
}
