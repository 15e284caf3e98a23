// Stand-in for Flutter's scribe channel (PlatformMultiHandler kind 0 is one): holds the handler its calls go to.
package unnamed;

public class ImeSyncTarget {
    public Object listener;
}
