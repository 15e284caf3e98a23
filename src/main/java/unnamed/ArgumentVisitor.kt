package unnamed

/** Receives the arguments of one annotation read from a class file, then visitEnd. */
interface ArgumentVisitor {
    fun visit(name: SymbolName?, value: Any?)
    fun visitClassLiteral(name: SymbolName, value: ClassLiteral)
    fun visitEnum(name: SymbolName, enumClass: ClassRef, entryName: SymbolName)
    fun visitArray(name: SymbolName): ArgumentArrayVisitor
    fun visitAnnotation(classRef: ClassRef, name: SymbolName): ArgumentVisitor
    fun visitEnd()
}
