/*
 * Receives scroll progress as four values and scroll limits with a reached flag.
 */
package unnamed;

/** Scroll events. */
public interface ScrollCallback {
    void onScrollProgress(int first, int second, int third, int fourth);
    void onScrollLimit(int first, int second, int third, boolean reached);
}
