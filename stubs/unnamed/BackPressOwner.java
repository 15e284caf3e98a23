// Stand-in for androidx OnBackPressedDispatcherOwner: an activity whose back presses go through a dispatcher.
package unnamed;

public interface BackPressOwner {
  interface Dispatcher {
    void onBackPressed();
  }

  Dispatcher getBackDispatcher();
}
