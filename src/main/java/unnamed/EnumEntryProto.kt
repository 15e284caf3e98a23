package unnamed

// A metadata proto message that carries annotation extensions.
class EnumEntryProto : ExtendableMessage()
