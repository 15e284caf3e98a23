package unnamed;

/** The type tag that a TypedItem reports. */
public interface ItemType {
}
