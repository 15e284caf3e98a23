/*
 * Builds messages from a frozen default. Edits go to a mutable working copy, and buildPartial
 * freezes that copy in place and returns it. ensureMutable must run before the next edit; it
 * copies the frozen state into a fresh mutable instance.
 */
package unnamed;

public abstract class MessageBuilder implements Cloneable {
    public final Message defaultInstance;
    public Message instance;

    public MessageBuilder(Message defaultInstance) {
        this.defaultInstance = defaultInstance;
        // The default must already be immutable; otherwise the failure is logged through
        // Logger.fail and throw null raises a NullPointerException.
        if (!defaultInstance.isMutable()) {
            this.instance = defaultInstance.newMutableInstance();
        } else {
            Logger.fail("Default instance must be immutable.");
            throw null;
        }
    }

    @Override
    public final Object clone() {
        MessageBuilder messageBuilder = (MessageBuilder) this.defaultInstance.dynamicMethod(5);
        // The clone and this builder then share one frozen message, so each must call
        // ensureMutable before its next edit.
        messageBuilder.instance = buildPartial();
        return messageBuilder;
    }

    public final Message buildPartial() {
        boolean mutable = this.instance.isMutable();
        Message message = this.instance;
        if (!mutable) {
            // When the instance is already frozen, the same object is returned without freezing it
            // again.
            return message;
        }
        SchemaRegistry registry = SchemaRegistry.INSTANCE;
        registry.schemaFor(message.getClass()).makeImmutable(message);
        message.markImmutable();
        return this.instance;
    }

    public final Message build() {
        Message built = buildPartial();
        // Unlike buildPartial, this fails with UninitializedException when the frozen message does
        // not pass isInitialized.
        if (Message.isInitialized(built, true)) {
            return built;
        }
        throw new UninitializedException();
    }


    public final void ensureMutable() {
        if (!this.instance.isMutable()) {
            Message newInstance = this.defaultInstance.newMutableInstance();
            Message oldInstance = this.instance;
            SchemaRegistry registry = SchemaRegistry.INSTANCE;
            registry.schemaFor(newInstance.getClass()).mergeFrom(newInstance, oldInstance);
            this.instance = newInstance;
        }
    }
}
