// Stands in for the Flutter embedding's BasicMessageChannel.MessageHandler: gets each decoded
// message with the reply helper (a ResourceHelper whose sendReply answers it).
package unnamed;

public interface ChannelMessageHandler {
    void onMessage(Object message, ResourceHelper reply);
}
