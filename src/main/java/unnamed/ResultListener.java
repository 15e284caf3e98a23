/*
 * Callback interface whose single method is handed a StatusInfo.
 */
package unnamed;

public interface ResultListener {
    void onResult(StatusInfo status);
}
