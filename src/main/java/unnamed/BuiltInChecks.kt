/*
 * Compares the class's id with classId by string equality, so the two forms must match exactly.
 */
package unnamed

object BuiltInChecks {
    @JvmStatic
    fun isClassOf(classInfo: ClassInfo, classId: String): Boolean = classInfo.classId == classId
}
