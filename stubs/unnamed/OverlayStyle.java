// Stand-in for the Flutter embedding's PlatformChannel.SystemChromeStyle. Null means "leave as is";
// brightness is 1 light, 2 dark.
package unnamed;

public final class OverlayStyle {
  public final Integer statusBarColor;
  /**
   * An Integer here, where the embedding uses its Brightness enum.
   */
  public final Integer statusBarIconBrightness;
  public final Boolean systemStatusBarContrastEnforced;
  public final Integer systemNavigationBarColor;
  public final Integer systemNavigationBarIconBrightness;
  public final Integer systemNavigationBarDividerColor;
  public final Boolean systemNavigationBarContrastEnforced;

  public OverlayStyle(
      Integer statusBarColor,
      Integer statusBarIconBrightness,
      Boolean systemStatusBarContrastEnforced,
      Integer systemNavigationBarColor,
      Integer systemNavigationBarIconBrightness,
      Integer systemNavigationBarDividerColor,
      Boolean systemNavigationBarContrastEnforced) {
    this.statusBarColor = statusBarColor;
    this.statusBarIconBrightness = statusBarIconBrightness;
    this.systemStatusBarContrastEnforced = systemStatusBarContrastEnforced;
    this.systemNavigationBarColor = systemNavigationBarColor;
    this.systemNavigationBarIconBrightness = systemNavigationBarIconBrightness;
    this.systemNavigationBarDividerColor = systemNavigationBarDividerColor;
    this.systemNavigationBarContrastEnforced = systemNavigationBarContrastEnforced;
  }
}
