package unnamed

/** Reads a nested annotation argument through its own visitor, then stores it in the parent under its name. */
class NestedAnnotationVisitor(
    val visitor: NaverLoginBridge,
    val parent: NaverLoginBridge,
    val name: SymbolName,
    val result: ArrayList<AnnotationDescriptor>,
) : ArgumentVisitor by visitor {
    override fun visitEnd() {
        visitor.visitEnd()
        @Suppress("UNCHECKED_CAST")
        val values = parent.valueMap as HashMap<SymbolName?, ArgumentValue>
        // An ignored nested annotation adds no descriptor and so no argument.
        if (result.isNotEmpty()) values[name] = ArgumentValue(result.single())
    }
}
