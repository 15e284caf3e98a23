package unnamed;

/** Gives the schema information of message classes it supports (protobuf MessageInfoFactory). */
public interface InfoFactory {
    boolean isSupported(Class<?> messageType);

    Object messageInfoFor(Class<?> messageType);
}
