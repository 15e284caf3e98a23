package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Charsets of the protobuf runtime. */
public final class InternalCharsets {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;
}
