package unnamed;

/** Finds registered components by qualified type. */
public interface ComponentLookup {
    Object get(QualifiedKey key);
}
