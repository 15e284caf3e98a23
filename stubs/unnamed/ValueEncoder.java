// Stand-in for Firebase encoders' ObjectEncoder: writes an object's fields to an encoder context.
package unnamed;

import java.io.IOException;

public interface ValueEncoder {
    void encode(Object value, Object context) throws IOException;
}
