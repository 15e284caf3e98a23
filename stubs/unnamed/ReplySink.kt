// Stands in for the Flutter embedding's BasicMessageChannel.Reply: sends the reply to one message.
package unnamed

interface ReplySink {
    fun sendReply(reply: Any?)
}
