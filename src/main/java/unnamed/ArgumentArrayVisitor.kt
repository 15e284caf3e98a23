package unnamed

/** Receives the elements of one array-valued annotation argument, then visitEnd. */
interface ArgumentArrayVisitor {
    fun visit(value: Any?)
    fun visitClassLiteral(value: ClassLiteral)
    fun visitEnum(enumClass: ClassRef, entryName: SymbolName)
    fun visitAnnotation(classRef: ClassRef): ArgumentVisitor
    fun visitEnd()
}
