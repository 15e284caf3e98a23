package unnamed;

/** Where a wrapped resource comes from; ResourceWrapper keeps one. */
public interface ResourceSource {
}
