package unnamed;

/** Base of resource wrappers; it holds no state of its own. */
public abstract class ResourceBase {
    public ResourceBase() {
    }
}
