/*
 * Callback interface with one method for completion and one for cancellation.
 */
package unnamed;

public interface Callback {
  void onComplete();

  void onCancel();
}
