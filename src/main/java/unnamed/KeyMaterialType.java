package unnamed;

/** What a serialized key holds: REMOTE (a reference to a key elsewhere) or SYMMETRIC key bytes. */
public enum KeyMaterialType {
    REMOTE, SYMMETRIC
}
