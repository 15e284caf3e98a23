// Stand-in for Play services' Wrappers: a package-manager wrapper over the application context.
package unnamed;

import android.content.Context;

public final class ContextWrappers {
  public final Context context;

  private ContextWrappers(Context context) {
    this.context = context;
  }

  public static ContextWrappers forContext(Context context) {
    Context app = context.getApplicationContext();
    return new ContextWrappers(app != null ? app : context);
  }
}
