package unnamed;

/** Protobuf and Tink helpers: the dynamicMethod ids and the EAX variant of an output prefix. */
public final class ProtoUtil {
    /** GeneratedMessageLite.MethodToInvoke, in the order whose 1-based positions are the method ids. */
    public enum Method {
        GET_MEMOIZED_IS_INITIALIZED, SET_MEMOIZED_IS_INITIALIZED, BUILD_MESSAGE_INFO, NEW_MUTABLE_INSTANCE, NEW_BUILDER, GET_DEFAULT_INSTANCE, GET_PARSER
    }

    public static Method[] methodValues() {
        return Method.values();
    }

    public static KeyOption toEaxVariant(OutputPrefix prefix) {
        return prefix.variant;
    }
}
