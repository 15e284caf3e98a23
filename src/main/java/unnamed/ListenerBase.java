package unnamed;

/** Base of the result listeners; it declares no members. */
public interface ListenerBase {
}
