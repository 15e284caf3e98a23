/*
 * Holds the base for generated lite messages: a mutable flag, a class-keyed registry of frozen
 * default instances, and serialization that goes through the reflective schema from
 * SchemaRegistry. Subclasses answer dynamicMethod by id, usually through dispatchFor, which builds
 * instances, builders and schema info from the registered default. parse takes a default, makes a
 * fresh mutable copy, merges bytes into it and then freezes it. toBytes writes the fields the
 * schema finds set.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Lite message: mutability, default instances, parsing and writing through its schema. */
public abstract class Message {
    // Method ids of dynamicMethod: 1-based positions in ProtoUtil.methodValues().
    public static final int GET_MEMOIZED_IS_INITIALIZED = 1;
    public static final int SET_MEMOIZED_IS_INITIALIZED = 2;
    public static final int BUILD_MESSAGE_INFO = 3;
    public static final int NEW_MUTABLE_INSTANCE = 4;
    public static final int NEW_BUILDER = 5;
    public static final int GET_DEFAULT_INSTANCE = 6;
    public static final int GET_PARSER = 7;
    /**
     * Shared by all threads through a concurrent map; an entry appears once a class registers its
     * default, usually during its static initialization.
     */
    private static final Map<Class, Message> defaults = new ConcurrentHashMap<>();
    /**
     * New instances start mutable; parse and registerDefault clear the flag once filling is done.
     */
    private boolean mutable = true;

    public abstract Object dynamicMethod(int method);

    public boolean isMutable() {
        return mutable;
    }

    public void markImmutable() {
        mutable = false;
    }

    public Message newMutableInstance() {
        return (Message) dynamicMethod(NEW_MUTABLE_INSTANCE);
    }

    public MessageBuilder createBuilder() {
        return (MessageBuilder) dynamicMethod(NEW_BUILDER);
    }

    public static void registerDefault(Class messageClass, Message defaultInstance) {
        // Frozen before it is put in the map, so no reader of the registry sees a mutable default.
        defaultInstance.markImmutable();
        defaults.put(messageClass, defaultInstance);
    }

    /**
     * Looks up the map first; on a miss it forces class initialization and looks again, returning
     * null if initialization still registered nothing.
     */
    public static Message defaultFor(Class messageClass) {
        Message found = defaults.get(messageClass);
        if (found == null) {
            try {
                // Initializing the class registers its default instance.
                Class.forName(messageClass.getName(), true, messageClass.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            found = defaults.get(messageClass);
        }
        return found;
    }

    /** 1 is known initialized, 0 known not; no message here has required fields. */
    public static boolean isInitialized(Message message, boolean memoize) {
        return ((Byte) message.dynamicMethod(GET_MEMOIZED_IS_INITIALIZED)) != 0;
    }

    public final LiteralBytes toBytes() {
        BytesOutput out = new BytesOutput();
        // Writes into an in-memory output with a 4096-byte buffer; the flush is needed to move
        // buffered bytes into out before they are read back.
        ProtoWriter coded = ProtoWriter.newInstance(out, 4096);
        SchemaRegistry.INSTANCE.schemaFor(getClass()).writeTo(this, coded);
        try {
            coded.flush();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toProtoBytes();
    }

    public static Message parse(Message defaultInstance, Bytes data, ProtoExtensions extensions) throws InvalidProtoException {
        // Parsing never touches the default itself; it fills a fresh instance made by the
        // subclass's NEW_MUTABLE_INSTANCE.
        Message message = defaultInstance.newMutableInstance();
        MessageSchema schema = SchemaRegistry.INSTANCE.schemaFor(message.getClass());
        try {
            schema.mergeFrom(message, new ProtoReader(data.bytes));
        } catch (MessageParseException e) {
            // The partly filled message rides on the exception so a caller can inspect what was
            // read before the failure; plain IOExceptions are wrapped the same way.
            e.unfinishedMessage = message;
            throw e;
        } catch (IOException e) {
            MessageParseException error = new MessageParseException(e.getMessage());
            error.unfinishedMessage = message;
            throw error;
        }
        // Embedded messages are frozen first, then the outer one, so the whole tree ends
        // immutable.
        schema.makeImmutable(message);
        message.markImmutable();
        return message;
    }

    /** dynamicMethod of messages described by field names and numbers (one char per field). */
    protected static Object dispatchFor(Class messageClass, int method, String numbers, Object... fieldNames) {
        // Ids not handled here, such as SET_MEMOIZED_IS_INITIALIZED, return null.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                try {
                    return messageClass.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            case NEW_BUILDER:
                return new ProtoBuilder(defaultFor(messageClass));
            case BUILD_MESSAGE_INFO:
                return new MessageSchemaInfo(defaultFor(messageClass), numbers, fieldNames);
            case GET_DEFAULT_INSTANCE:
                return defaultFor(messageClass);
            case GET_PARSER:
                return new DefaultParser();
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reports 1 for every message, so isInitialized is always true for messages
                // dispatched here.
                return (byte) 1;
            default:
                return null;
        }
    }
}
