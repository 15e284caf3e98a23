package unnamed;

/** What BUILD_MESSAGE_INFO returns: field numbers (one char per field) and field names. */
public final class MessageSchemaInfo {
    public final Message defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageSchemaInfo(Message defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
