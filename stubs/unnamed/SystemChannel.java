// Stand-in for the Flutter embedding's system channels. With a kind it is a channel that keeps a
// handler: PlatformChannel ("flutter/platform", JSON; handler a PlatformDelegate) or, for kind 19,
// ProcessTextChannel ("flutter/processtext", standard codec; handler a ProcessTextHandler). Their
// calls are answered by ChannelHandler2 of kind 17 or 19 with this channel as payload. The
// four-argument form is the "flutter/system" message channel (BasicMessageChannel).
// The static decoders turn the framework's JSON into the platform's values.
package unnamed;

import android.content.pm.ActivityInfo;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SystemChannel extends ChannelHost {
  public final MethodChannel methodChannel;
  public final MessageChannel messageChannel;

  public SystemChannel(MessengerRef messenger, String name, ChannelCodec codec, Object taskQueue) {
    messageChannel = new MessageChannel(messenger, name, codec, taskQueue);
    methodChannel = null;
  }

  public SystemChannel(MessengerRef messenger, int kind) {
    messageChannel = null;
    if (kind == 19) {
      methodChannel = new MethodChannel(messenger, "flutter/processtext", StandardCodec.INSTANCE);
    } else {
      methodChannel = new MethodChannel(messenger, "flutter/platform", JsonCodec.INSTANCE);
    }
    methodChannel.setMethodCallHandler(new ChannelHandler2(this, kind == 19 ? 19 : 17));
  }

  /** Tells the framework whether the system overlays are visible. */
  public void systemChromeChanged(boolean overlaysAreVisible) {
    methodChannel.invokeMethod("SystemChrome.systemUIChange", Collections.singletonList(overlaysAreVisible));
  }

  /** ChannelEnums.UI_MODES position (1 lean back ... 4 edge to edge). */
  public static int decodeUiMode(SystemChannel channel, String encoded) throws JSONException, NoSuchFieldException {
    return ChannelEnums.decode(ChannelEnums.UI_MODES, encoded, "SystemUiMode");
  }

  /** ChannelEnums.UI_OVERLAYS positions (1 top, 2 bottom). */
  public static List<Integer> decodeOverlays(SystemChannel channel, JSONArray encoded)
      throws JSONException, NoSuchFieldException {
    List<Integer> overlays = new ArrayList<>();
    for (int i = 0; i < encoded.length(); i++) {
      overlays.add(ChannelEnums.decode(ChannelEnums.UI_OVERLAYS, encoded.getString(i), "SystemUiOverlay"));
    }
    return overlays;
  }

  /**
   * The activity orientation for the allowed device orientations. One allowed orientation is
   * locked; two or more keep a user-rotatable set where one exists, else the first one asked for.
   */
  public static int decodeOrientations(SystemChannel channel, JSONArray encoded)
      throws JSONException, NoSuchFieldException {
    // Bits: 1 portrait up, 2 landscape left, 4 portrait down, 8 landscape right.
    int[] bits = {1, 4, 2, 8};
    int requested = 0;
    int first = 0;
    for (int i = 0; i < encoded.length(); i++) {
      requested |= bits[ChannelEnums.decode(ChannelEnums.ORIENTATIONS, encoded.getString(i), "DeviceOrientation") - 1];
      if (first == 0) {
        first = requested;
      }
    }
    switch (requested) {
      case 0:
        return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
      case 1:
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
      case 2:
        return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
      case 4:
        return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
      case 5:
        return ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT;
      case 8:
        return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
      case 10:
        return ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE;
      case 15:
        return ActivityInfo.SCREEN_ORIENTATION_FULL_USER;
      default:
        switch (first) {
          case 2:
            return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
          case 4:
            return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
          case 8:
            return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
          default:
            return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
    }
  }

  public static OverlayStyle decodeOverlayStyle(SystemChannel channel, JSONObject encoded)
      throws JSONException, NoSuchFieldException {
    return new OverlayStyle(
        encoded.isNull("statusBarColor") ? null : encoded.getInt("statusBarColor"),
        brightness(encoded, "statusBarIconBrightness"),
        encoded.isNull("systemStatusBarContrastEnforced") ? null : encoded.getBoolean("systemStatusBarContrastEnforced"),
        encoded.isNull("systemNavigationBarColor") ? null : encoded.getInt("systemNavigationBarColor"),
        brightness(encoded, "systemNavigationBarIconBrightness"),
        encoded.isNull("systemNavigationBarDividerColor") ? null : encoded.getInt("systemNavigationBarDividerColor"),
        encoded.isNull("systemNavigationBarContrastEnforced")
            ? null
            : encoded.getBoolean("systemNavigationBarContrastEnforced"));
  }

  private static Integer brightness(JSONObject encoded, String key) throws JSONException, NoSuchFieldException {
    return encoded.isNull(key) ? null : ChannelEnums.decode(ChannelEnums.BRIGHTNESS, encoded.getString(key), "Brightness");
  }
}
