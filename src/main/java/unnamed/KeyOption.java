package unnamed;

/** A key's variant (PREFIXED: 5-byte id prefix; UNPREFIXED: none) and, for keyset entries, its status. */
public enum KeyOption {
    PREFIXED, UNPREFIXED, ENABLED
}
