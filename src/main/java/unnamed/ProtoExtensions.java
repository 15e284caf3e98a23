package unnamed;

/** ExtensionRegistryLite; the messages here declare no extensions, so EMPTY serves every parse. */
public final class ProtoExtensions {
    public static final ProtoExtensions EMPTY = new ProtoExtensions();
}
