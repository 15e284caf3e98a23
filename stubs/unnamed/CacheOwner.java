// Stands in for the owner of a per-key cache (ResourceHelper kind 15 keeps a map for it).
package unnamed;

public interface CacheOwner {
}
