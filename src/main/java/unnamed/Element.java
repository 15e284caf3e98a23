package unnamed;

/** A node of a typed structure; TypedItem adds its ItemType. */
public interface Element {
}
