package unnamed

// A protobuf message (MessageLite). Group fields hold one; its schema or the message writes its fields.
interface ProtoMessage
