package unnamed;

import java.util.HashMap;
import java.util.Map;

/** A serialized type with its extension values. */
public class ProtoTypeMessage {
    public final Map<Object, Object> extensions = new HashMap<>();

    public boolean hasExtension(Object extension) {
        return extensions.containsKey(extension);
    }
}
