// Stand-in for Flutter's scribe channel: holds the handler its calls go to.
package unnamed;

public final class ImeSyncTarget {
    public Object listener;
}
