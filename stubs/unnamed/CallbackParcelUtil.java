// Stand-in for a Play services parcel helper class that the callback holder only loads: the same helper as ParcelUtil (and ParcelHelper).
package unnamed;

public final class CallbackParcelUtil {
  public static final int marker = ParcelUtil.marker;

  private CallbackParcelUtil() {}
}
