// Stand-in for the Flutter embedding's PlatformChannel.ClipboardContentFormat.
package unnamed;

public enum ClipboardFormat {
  PLAIN_TEXT("text/plain");

  public final String encodedName;

  ClipboardFormat(String encodedName) {
    this.encodedName = encodedName;
  }

  public static ClipboardFormat fromValue(String encodedName) throws NoSuchFieldException {
    for (ClipboardFormat format : values()) {
      if (format.encodedName.equals(encodedName)) {
        return format;
      }
    }
    throw new NoSuchFieldException("No such ClipboardContentFormat: " + encodedName);
  }
}
