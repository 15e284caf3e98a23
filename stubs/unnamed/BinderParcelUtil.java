// Stand-in for a Play services parcel helper class that the binder call only loads.
package unnamed;

public final class BinderParcelUtil {
  public static final int marker = 0;

  private BinderParcelUtil() {}
}
