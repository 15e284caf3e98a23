package unnamed

// Class ids of built-in classes.
object BuiltInNames {
    const val CLASS_REFERENCE = "kotlin/reflect/KClass"
}
