// Stand-in for Firebase encoders' ObjectEncoderContext: receives each field and its value.
package unnamed;

import java.io.IOException;

public interface EncoderContext {
    EncoderContext add(EncodedField field, Object value) throws IOException;
}
