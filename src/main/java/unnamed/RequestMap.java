package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/** Pending font requests: callbacks waiting for the same key. */
public class RequestMap extends HashMap<String, ArrayList<Object>> {
    public RequestMap(int capacity) {
        super(capacity);
    }
}
