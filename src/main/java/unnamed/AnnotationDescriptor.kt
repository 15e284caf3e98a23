package unnamed

/** One annotation read from a class: its type, its arguments by name, and where it came from. */
class AnnotationDescriptor(val type: ClassRef, val arguments: Map<SymbolName?, ArgumentValue>, val source: SourceInfo)
