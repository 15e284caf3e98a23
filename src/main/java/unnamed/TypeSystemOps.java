package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

/** The operations of the Kotlin type-system context over this model's types. */
public interface TypeSystemOps {
    void releaseType(SimpleTypeModel receiver);

    SimpleTypeModel getUnwrappedType(SimpleTypeModel type);

    CapturedParameterRef getClassifierDescriptor(CapturedTypeModel type);

    void recordNothing(SimpleTypeModel type, TypeConstructorModel constructor);

    boolean isInlineClassType(TypeConstructorModel constructor);

    int getParameterCount(TypeConstructorModel type);

    FlexibleTypeModel asCapturedTypeOrNull(KotlinTypeModel typeProjection);

    int getVariance(TypeParameterModel parameter);

    int getSizeOf(KotlinTypeModel type);

    int countTypeArguments(TypeArgumentListModel arguments);

    SimpleTypeRef getFlexibleBounds(KotlinTypeModel type);

    SimpleTypeRef getFlexibleUpperBoundOrNull(KotlinTypeModel flexible);

    CaptureMode getCaptureStatus(SimpleTypeModel type);

    SimpleTypeRef getLowerBoundIfFlexible(KotlinTypeModel type);

    UnwrappedTypeModel intersectTypes(ArrayList list);

    boolean isPureTypeParameter(SimpleTypeModel type);

    void dropAnnotations(SimpleTypeModel type);

    CapturedTypeModel getTypeCompatibility(SimpleTypeModel type);

    boolean isDynamicType(UnwrappedTypeModel simpleType);

    void checkTypeIsValid(KotlinTypeModel type);

    UnwrappedTypeModel getTypeOfAnnotation(CapturedTypeModel type);

    TypeArgumentModel getTypeArgument(SimpleTypeModel type, int position);

    Collection getSupertypes(TypeConstructorModel type);

    boolean isPrimitiveType(SimpleTypeModel type);

    Set getPossibleSupertypes(SimpleTypeModel type);

    SimpleTypeRef makeNullableIfNeeded(SimpleTypeModel type, boolean nullable);

    boolean isStarProjection(TypeConstructorModel typeConstructor);

    boolean isStarProjectionType(SimpleTypeModel type);

    boolean isSubtypeOf(SimpleTypeModel subType, SimpleTypeModel superType);

    TypeArgumentListModel getArgumentsOf(SimpleTypeModel type);

    boolean isMarkedNullable(TypeConstructorModel type);

    boolean isSpecialAnnotation(CapturedTypeModel function);

    UnwrappedTypeModel createTypeProjection(TypeArgumentModel type);

    SimpleTypeRef getErasedUpperBound(SimpleTypeModel type);

    NotNullTypeModel getSimpleTypeOf(SimpleTypeModel type);

    boolean isErrorType(KotlinTypeModel type);

    UnwrappedTypeModel createCapturedType(SimpleTypeModel lowerType, SimpleTypeModel upperType);

    int getArgumentCount(CapturedTypeModel type);

    boolean isDenotable(TypeConstructorModel typeConstructor);

    int getProjectionKind(TypeArgumentModel typeProjection);

    boolean isNothingType(SimpleTypeModel type);

    boolean isIntersection(TypeConstructorModel typeConstructor);

    UnwrappedTypeModel createSimpleType(KotlinTypeModel type);

    boolean hasNullableBound(KotlinTypeModel simpleType);

    boolean hasMutableVariant(SimpleTypeModel type);

    SimpleTypeRef getLowerBound(FlexibleTypeModel flexibleType);

    SimpleTypeRef getUpperBound(FlexibleTypeModel flexibleType);

    TypeConstructorRef getTypeConstructorOf(KotlinTypeModel type);

    boolean isTypeVariable(TypeArgumentModel projection);

    TypeConstructorRef getDefaultBound(SimpleTypeModel projection);

    boolean isClassType(TypeConstructorModel typeConstructor);

    TypeArgumentModel getArgumentProjection(KotlinTypeModel type, int position);

    TypeArgumentModel getTypeArgumentAt(TypeArgumentListModel arguments, int index);

    boolean isTypeVariableOrNothing(TypeConstructorModel type);

    boolean isSameTypeParameter(TypeParameterModel parameter, TypeConstructorModel constructor);

    TypeArgumentModel getProjection(CapturedTypeConstructorModel constructor);

    boolean isCapturedType(SimpleTypeModel type);

    TypeParameterModel getArgumentAt(TypeConstructorModel constructor, int index);

    TypeConstructorEntry getTypeConstructor(KotlinTypeModel type);

    KotlinTypeModel makeNullable(KotlinTypeModel capturedType);

    boolean equalTypes(TypeConstructorModel first, TypeConstructorModel second);

    boolean isKnownCapturedType(CapturedTypeModel type);

    SimpleTypeRef getOriginalType(NotNullTypeModel notNullType);
}
