package unnamed;

/** ExtensionRegistryLite; the messages here declare no extensions, so EMPTY serves every parse. */
public final class ProtoExtensions {
    public static final ProtoExtensions EMPTY = new ProtoExtensions();

    /** The value of a set extension, or null when the message does not hold it. */
    public static Object getExtensionOrNull(ExtendableMessage message, ExtensionDescriptor extension) {
        return message.hasExtension(extension) ? message.getExtension(extension) : null;
    }
}
