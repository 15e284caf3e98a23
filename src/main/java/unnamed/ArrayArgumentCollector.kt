/*
 * Collects the elements of one named array argument. Each visit call converts its element to an
 * ArgumentValue and appends it. visitEnd stores the whole list in the parent's valueMap under
 * name, replacing any earlier value. Constants that ArgumentValues cannot convert become
 * ErrorArgument entries instead of being dropped.
 */
package unnamed

/** Collects an array argument's elements, then stores them as one list value in the parent under its name. */
class ArrayArgumentCollector(val loader: AnnotationLoader, val name: SymbolName, val parent: NaverLoginBridge) : ArgumentArrayVisitor {
    private val elements = ArrayList<ArgumentValue>()

    override fun visit(value: Any?) {
        elements.add(ArgumentValues.fromValue(loader.module, value) ?: ErrorArgument("Unsupported annotation argument: $name"))
    }

    override fun visitClassLiteral(value: ClassLiteral) {
        elements.add(ClassArgument(NormalClassArgument(value)))
    }

    override fun visitEnum(enumClass: ClassRef, entryName: SymbolName) {
        elements.add(EnumArgument(enumClass, entryName))
    }

    /**
     * A nested annotation is loaded into a fresh list. The wrapper delegates every call to the
     * loader's visitor and, after that visitor's visitEnd, appends the list's single descriptor.
     * If the list is still empty, nothing is appended; single() would throw if it held more than
     * one.
     */
    override fun visitAnnotation(classRef: ClassRef): ArgumentVisitor {
        val list = ArrayList<AnnotationDescriptor>()
        val visitor = loader.loadAnnotation(classRef, SourceInfo.NONE, list)
        return object : ArgumentVisitor by visitor {
            override fun visitEnd() {
                visitor.visitEnd()
                if (list.isNotEmpty()) elements.add(ArgumentValue(list.single()))
            }
        }
    }

    override fun visitEnd() {
        // The cast assumes valueMap is a HashMap; any other map type makes visitEnd throw
        // ClassCastException.
        @Suppress("UNCHECKED_CAST")
        (parent.valueMap as HashMap<SymbolName?, ArgumentValue>)[name] = ArgumentValue(elements.toList())
    }
}
