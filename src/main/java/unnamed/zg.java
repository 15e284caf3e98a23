package unnamed;

import java.io.ByteArrayOutputStream;

/** ByteString.Output: collects bytes; j() returns them as a ByteString. */
public class zg extends ByteArrayOutputStream {
    public d01 j() {
        return new d01(toByteArray());
    }
}
