package unnamed;

/** A key whose ciphertexts start with outputPrefix (empty, or 0x01 and the 4-byte key id). */
public abstract class OutputPrefixedKey extends KeyBase {
    public ByteSequence outputPrefix;
}
