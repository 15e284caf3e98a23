package unnamed

// A class as container, with its class proto.
class ClassContainer(@JvmField val classProto: ExtendableMessage, nameResolver: NameTable) : ProtoContainer(nameResolver)
