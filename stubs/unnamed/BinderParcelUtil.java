// Stand-in for a Play services parcel helper class that the binder call only loads: the same helper as ParcelUtil (and ParcelHelper).
package unnamed;

public final class BinderParcelUtil {
  public static final int marker = ParcelUtil.marker;

  private BinderParcelUtil() {}
}
