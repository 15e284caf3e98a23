package unnamed

/**
 * Reads annotations into descriptors: loadAnnotation gives the visitor that collects one
 * annotation's arguments and adds its descriptor to the list, unless the class is ignored.
 */
class AnnotationLoader(val module: ModuleContext, val ignored: Set<ClassRef>) {
    fun isIgnored(classRef: ClassRef): Boolean = classRef in ignored

    fun loadAnnotation(classRef: ClassRef, source: SourceInfo, result: MutableList<AnnotationDescriptor>): NaverLoginBridge =
        NaverLoginBridge(this, AnnotationClass(classRef), classRef, result, source)
}
