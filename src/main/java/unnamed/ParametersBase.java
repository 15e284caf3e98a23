package unnamed;

/** Key parameters: sizes in bytes (where the key type has them) and the variant. */
public class ParametersBase {
    public int keySize;
    public int ivSize;
    public int tagSize;
    public KeyOption variant;

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(variant " + variant + ", key " + keySize + ", iv " + ivSize + ", tag " + tagSize + ")";
    }
}
