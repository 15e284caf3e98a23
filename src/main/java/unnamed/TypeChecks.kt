package unnamed

// Subtyping over ClassInfo types: the same class, a class reached through the supertypes, or kotlin/Any.
object TypeChecks {
    @JvmStatic
    fun isSubtype(subtype: KotlinTypeRef, supertype: KotlinTypeRef): Boolean {
        val target = supertype.constructor.declaration
        if (target is ClassInfo && target.classId == "kotlin/Any") {
            return true
        }
        val declaration = subtype.constructor.declaration
        if (declaration == target) {
            return true
        }
        return declaration is ClassInfo && declaration.supertypes.any { isSubtype(it, supertype) }
    }
}
