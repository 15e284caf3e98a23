package unnamed

// A module of deserialized Kotlin declarations (kotlin-reflect ModuleDescriptor): its classes by
// class id ("kotlin/Int", "pkg/Outer.Inner"). It is its own built-ins: built-in classes are made
// on first use.
class ModuleInfo {
    @JvmField
    val classes = HashMap<String, ClassInfo>()

    fun builtIns(): ModuleInfo = this

    fun findClass(classId: String): ClassInfo? = classes[classId]

    fun builtInClass(classId: String): ClassInfo = classes.getOrPut(classId) { ClassInfo(classId, ClassKinds.CLASS) }

    fun typeOf(classId: String): KotlinTypeRef = builtInClass(classId).defaultType()

    fun anyType(): KotlinTypeRef = typeOf("kotlin/Any")

    fun arrayType(elementType: KotlinTypeRef): KotlinTypeRef =
        SimpleKotlinType(builtInClass("kotlin/Array").typeConstructor, listOf(TypeProjection(0, elementType)), false)

    // IntArray gives Int and so on; Array<T> gives T.
    fun arrayElementTypeOf(arrayType: KotlinTypeRef): KotlinTypeRef {
        val declaration = arrayType.constructor.declaration as? ClassInfo
        val classId = declaration?.classId
        if (classId == "kotlin/Array") {
            return (arrayType.arguments[0] as TypeProjection).type
        }
        if (classId != null && classId.startsWith("kotlin/") && classId.endsWith("Array")) {
            return typeOf(classId.removeSuffix("Array"))
        }
        throw IllegalStateException("not an array type: $arrayType")
    }
}
