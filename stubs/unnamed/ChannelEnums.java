// Stand-in for the enums of the Flutter embedding's PlatformChannel and TextInputChannel. Each
// decodes the framework's name to its 1-based position in the table; an unknown name throws
// NoSuchFieldException.
package unnamed;

public final class ChannelEnums {
  // 1 standard (null name), 2 light, 3 medium, 4 heavy impact, 5 selection click.
  public static final String[] HAPTIC_TYPES = {
    null, "HapticFeedbackType.lightImpact", "HapticFeedbackType.mediumImpact",
    "HapticFeedbackType.heavyImpact", "HapticFeedbackType.selectionClick"
  };
  public static final String[] SOUND_TYPES = {"SystemSoundType.click", "SystemSoundType.alert"};
  public static final String[] UI_MODES = {
    "SystemUiMode.leanBack", "SystemUiMode.immersive", "SystemUiMode.immersiveSticky", "SystemUiMode.edgeToEdge"
  };
  public static final String[] UI_OVERLAYS = {"SystemUiOverlay.top", "SystemUiOverlay.bottom"};
  public static final String[] ORIENTATIONS = {
    "DeviceOrientation.portraitUp", "DeviceOrientation.portraitDown",
    "DeviceOrientation.landscapeLeft", "DeviceOrientation.landscapeRight"
  };
  public static final String[] BRIGHTNESS = {"Brightness.light", "Brightness.dark"};
  public static final String[] INPUT_TYPES = {
    "TextInputType.text", "TextInputType.datetime", "TextInputType.name", "TextInputType.address",
    "TextInputType.number", "TextInputType.phone", "TextInputType.multiline", "TextInputType.emailAddress",
    "TextInputType.url", "TextInputType.visiblePassword", "TextInputType.none", "TextInputType.webSearch",
    "TextInputType.twitter"
  };

  private ChannelEnums() {}

  public static int decode(String[] names, String name, String what) throws NoSuchFieldException {
    for (int i = 0; i < names.length; i++) {
      if (names[i] == null ? name == null : names[i].equals(name)) {
        return i + 1;
      }
    }
    throw new NoSuchFieldException("No such " + what + ": " + name);
  }

  public static int parseHapticType(String name) throws NoSuchFieldException {
    return decode(HAPTIC_TYPES, name, "HapticFeedbackType");
  }

  public static int parseSoundType(String name) throws NoSuchFieldException {
    return decode(SOUND_TYPES, name, "SoundType");
  }
}
