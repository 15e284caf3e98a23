// Stand-in for a Play services parcel helper class that the callback holder only loads.
package unnamed;

public final class CallbackParcelUtil {
  public static final int marker = 0;

  private CallbackParcelUtil() {}
}
