// Stands for Lottie's ValueParser: reads one value from the reader, scaled by scale.
package unnamed;

public interface JsonValueParser {
    Object readValue(JsonTokenReader reader, float scale);
}
