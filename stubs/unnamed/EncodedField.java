// Stand-in for Firebase encoders' FieldDescriptor: a field name and its properties (annotation class to annotation).
package unnamed;

import java.util.Map;

public final class EncodedField {
    public final String name;
    public final Map properties;

    public EncodedField(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    public Object getProperty(Class type) {
        return properties.get(type);
    }
}
