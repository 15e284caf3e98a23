package unnamed

// A metadata proto message that carries annotation extensions.
class ValueParameterProto : ExtendableMessage()
