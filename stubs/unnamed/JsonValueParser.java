package unnamed;

/** Stands for Lottie's ValueParser: reads one value from the reader, scaled by scale. */
public interface JsonValueParser {
    Object readValue(JsonTokenReader reader, float scale);
}
