package unnamed;

/** Makes a new, empty object (for example a collection) for a deserializer to fill. */
public interface ObjectFactory {
    Object createCollection();
}
