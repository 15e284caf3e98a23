package unnamed;

import java.util.Collection;

/** Extra parts of a class beyond its declared members (nested classes, function types, subclasses). */
public interface ClassPartsProvider {
    Collection getNestedClasses(ClassDescriptorRef descriptor);

    Collection getTypesForArgument(NameRef argument, ClassDescriptorRef classDescriptor);

    Collection getSubclassList(ClassDescriptorRef descriptor);

    Collection getFunctionTypes(ClassDescriptorRef descriptor);
}
