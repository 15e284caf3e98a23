package unnamed

// Finds a class of the module by id, or the not-found stand-in class for it.
object ClassLookup {
    @JvmStatic
    fun findClass(module: ModuleInfo, classId: String, notFoundClasses: RecordHolder): ClassInfo =
        module.findClass(classId) ?: notFoundClasses.getClass(classId)
}
