/*
 * Builder for KeysetWrapperProto messages, started from the message's default instance passed in.
 */
package unnamed;

/** Builder of KeysetWrapperProto. */
public final class KeysetWrapperBuilder extends ProtoBuilder {
    public KeysetWrapperBuilder(KeysetWrapperProto defaultInstance) {
        super(defaultInstance);
    }
}
