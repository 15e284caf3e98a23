// Stand-in for androidx Fragment as the fragment manager hands it a result: the activity result or
// the permission result of a request it launched.
package unnamed;

import android.content.Intent;

public interface HostedFragment {
  void onActivityResult(int requestCode, int resultCode, Intent data);

  /** A fragment that asks for permissions overrides this; as in Fragment, the base does nothing. */
  default void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
  }
}
