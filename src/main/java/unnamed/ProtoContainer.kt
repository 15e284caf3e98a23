package unnamed

// The declaration container a member proto is read in, with its name table.
open class ProtoContainer(@JvmField val nameResolver: NameTable)
