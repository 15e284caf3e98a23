// Stands for Lottie's FloatParser (INSTANCE): a number times scale.
package unnamed;

public final class FloatParser implements JsonValueParser {
    public static final FloatParser INSTANCE = new FloatParser();

    @Override
    public Object readValue(JsonTokenReader reader, float scale) {
        return JsonValues.readFloat(reader) * scale;
    }
}
