// Stands for Lottie's FloatParser (B): a number times scale.
package unnamed;

public final class fg implements JsonValueParser {
    public static final fg B = new fg();

    @Override
    public Object readValue(JsonTokenReader reader, float scale) {
        return JsonValues.readFloat(reader) * scale;
    }
}
