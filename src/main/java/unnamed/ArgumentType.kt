package unnamed

// The kind of an annotation argument value (metadata Annotation.Argument.Value.Type).
enum class ArgumentType {
    BYTE, CHAR, SHORT, INT, LONG, FLOAT, DOUBLE, BOOLEAN, STRING, CLASS, ENUM, ANNOTATION, ARRAY
}
