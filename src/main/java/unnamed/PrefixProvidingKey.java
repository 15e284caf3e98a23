package unnamed;

/** An OutputPrefixedKey read through getOutputPrefix(). */
public abstract class PrefixProvidingKey extends OutputPrefixedKey {
    public ByteSequence getOutputPrefix() {
        return outputPrefix;
    }
}
