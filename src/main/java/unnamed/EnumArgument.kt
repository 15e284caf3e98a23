package unnamed

/** An enum entry argument. */
class EnumArgument(val enumClass: ClassRef, val entryName: SymbolName) : ArgumentValue(Pair(enumClass, entryName))
