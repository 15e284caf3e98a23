package unnamed;

/** Makes the flexible type a serialized type names by id. */
public interface FlexibleTypeFactory {
    KotlinTypeRef createFlexibleType(ProtoTypeMessage proto, String id, SimpleTypeRef lowerBound, SimpleTypeRef upperBound);
}
