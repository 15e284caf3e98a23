package unnamed

// The protobuf output stream (CodedOutputStream).
typealias ProtoOutput = CodedOutput
