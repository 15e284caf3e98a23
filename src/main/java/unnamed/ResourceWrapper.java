/*
 * Subtype of ResourceBase that keeps one ResourceSource in a final field.
 */
package unnamed;

public final class ResourceWrapper extends ResourceBase {

    public final ResourceSource source;

    public ResourceWrapper(ResourceSource source) {
        this.source = source;
    }
}
