package unnamed

// A nested annotation used as an argument.
class AnnotationConstant(annotation: AnnotationInfo) : ConstValue(annotation) {
    override fun typeIn(module: ModuleInfo): KotlinTypeRef = (value as AnnotationInfo).type
}
