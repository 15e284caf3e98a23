/*
 * Caches one MessageSchema per message class, building a missing one from the message info that
 * the class's default instance returns.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** The schemas of the message classes, built once per class from the message's info. */
public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();
    private final ConcurrentHashMap<Class, MessageSchema> schemas = new ConcurrentHashMap<>();

    public MessageSchema schemaFor(Class messageClass) {
        MessageSchema schema = schemas.get(messageClass);
        if (schema == null) {
            MessageSchemaInfo info = (MessageSchemaInfo) Message.defaultFor(messageClass).dynamicMethod(Message.BUILD_MESSAGE_INFO);
            schema = new MessageSchema(messageClass, info);
            // If another thread stored a schema first, putIfAbsent keeps that entry.
            schemas.putIfAbsent(messageClass, schema);
        }
        return schema;
    }
}
