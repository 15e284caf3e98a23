// Stands for Lottie's JsonReader: a pull reader over JSON. peek() gives the 1-based ordinal of the
// next token (1 BEGIN_ARRAY, 2 END_ARRAY, 3 BEGIN_OBJECT, 4 END_OBJECT, 5 NAME, 6 STRING,
// 7 NUMBER, 8 BOOLEAN, 9 NULL, 10 END_DOCUMENT). It reads leniently (a bare value is a
// document); I/O errors come out unchecked.
package unnamed;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.UncheckedIOException;

public class JsonTokenReader {
    private final JsonReader in;

    public JsonTokenReader(Reader reader) {
        this.in = new JsonReader(reader);
        in.setLenient(true);
    }

    public JsonTokenReader(String json) {
        this(new StringReader(json));
    }

    private interface Step<T> {
        T run() throws IOException;
    }

    private static <T> T io(Step<T> step) {
        try {
            return step.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int peek() {
        return io(() -> in.peek().ordinal() + 1);
    }

    public void beginArray() {
        io(() -> { in.beginArray(); return null; });
    }

    public void endArray() {
        io(() -> { in.endArray(); return null; });
    }

    public void beginObject() {
        io(() -> { in.beginObject(); return null; });
    }

    public void endObject() {
        io(() -> { in.endObject(); return null; });
    }

    public String nextName() {
        return io(in::nextName);
    }

    public double nextDouble() {
        return io(in::nextDouble);
    }

    public boolean hasNext() {
        return io(in::hasNext);
    }

    public void skipValue() {
        io(() -> { in.skipValue(); return null; });
    }
}
