package unnamed

// The extensions under which a metadata flavour stores annotations and constants
// (kotlin-reflect SerializerExtensionProtocol).
class ProtocolExtensions(
    @JvmField val constructorAnnotation: ExtensionDescriptor,
    @JvmField val classAnnotation: ExtensionDescriptor,
    @JvmField val functionAnnotation: ExtensionDescriptor,
    @JvmField val propertyAnnotation: ExtensionDescriptor,
    @JvmField val propertyGetterAnnotation: ExtensionDescriptor,
    @JvmField val propertySetterAnnotation: ExtensionDescriptor,
    @JvmField val compileTimeValue: ExtensionDescriptor,
    @JvmField val enumEntryAnnotation: ExtensionDescriptor,
    @JvmField val parameterAnnotation: ExtensionDescriptor,
    @JvmField val typeAnnotation: ExtensionDescriptor,
    @JvmField val typeParameterAnnotation: ExtensionDescriptor,
)
