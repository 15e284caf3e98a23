package unnamed

// A class of a module (kotlin-reflect ClassDescriptor): its id, kind (ClassKinds, 1-based),
// constructors and supertypes.
class ClassInfo(@JvmField val classId: String, @JvmField val kind: Int) : ClassifierRef {
    @JvmField
    val constructorList = ArrayList<ConstructorInfo>()

    @JvmField
    val supertypes = ArrayList<KotlinTypeRef>()

    @JvmField
    val typeConstructor = TypeConstructorRef(this, emptyList<Any>(), classId)

    fun constructors(): List<ConstructorInfo> = constructorList

    fun defaultType(): KotlinTypeRef = SimpleKotlinType(typeConstructor, emptyList<Any>(), false)

    override fun toString(): String = classId
}
