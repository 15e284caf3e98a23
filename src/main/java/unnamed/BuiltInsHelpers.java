package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The built-in classes of a module, by name. */
public final class BuiltInsHelpers {
    public final Map<String, ClassDescriptorRef> classes = new HashMap<>();

    public static BuiltInsHelpers builtInsOf(ClassDescriptorRef cls) {
        return cls.builtIns;
    }

    /** The class named name; a name that is not built in is an error. */
    public ClassDescriptorRef getClassByName(QualifiedName name) {
        ClassDescriptorRef cls = classes.get(name.name);
        if (cls == null) {
            throw new IllegalStateException("Built-in class " + name + " is not found");
        }
        return cls;
    }
}
