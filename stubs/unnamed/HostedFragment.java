// Stand-in for androidx Fragment as the fragment manager hands it a result: the activity result of
// a request it launched.
package unnamed;

import android.content.Intent;

public interface HostedFragment {
  void onActivityResult(int requestCode, int resultCode, Intent data);
}
