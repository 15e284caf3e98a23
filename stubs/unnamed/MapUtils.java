// Stand-in for Firebase encoders' field-descriptor map helpers.
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MapUtils {
    public static HashMap singletonHashMap(Object key, Object value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    public static Map toUnmodifiable(Map map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }
}
