package unnamed;

/** Something a simple type can be made from. */
public interface TypeSource {
}
