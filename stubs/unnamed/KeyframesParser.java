// Stands for Lottie's KeyframesParser.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class KeyframesParser {
    /** One keyframe: the value startValue from frame startFrame on. */
    public static final class Keyframe {
        public final float startFrame;
        public final Object startValue;

        public Keyframe(float startFrame, Object startValue) {
            this.startFrame = startFrame;
            this.startValue = startValue;
        }
    }

    /**
     * Reads {"k": value} as one static keyframe, or {"k": [{"t": frame, "s": value}, ...]} as
     * keyframes; values go through parser with scale. An expression (a string) is not supported:
     * it adds a warning to composition and gives no keyframes.
     */
    public static List<Keyframe> parse(JsonTokenReader reader, LottieComposition composition, float scale, JsonValueParser parser) {
        List<Keyframe> keyframes = new ArrayList<>();
        if (reader.peek() == 6) {
            composition.warnings.add("Lottie doesn't support expressions.");
            reader.skipValue();
            return keyframes;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            if (!reader.nextName().equals("k")) {
                reader.skipValue();
            } else if (reader.peek() != 1) {
                keyframes.add(new Keyframe(0f, parser.readValue(reader, scale)));
            } else {
                reader.beginArray();
                if (reader.peek() == 7) {
                    keyframes.add(new Keyframe(0f, parser.readValue(reader, scale)));
                } else {
                    while (reader.hasNext()) {
                        keyframes.add(keyframe(reader, scale, parser));
                    }
                }
                reader.endArray();
            }
        }
        reader.endObject();
        return keyframes;
    }

    private static Keyframe keyframe(JsonTokenReader reader, float scale, JsonValueParser parser) {
        float frame = 0f;
        Object value = null;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("t")) {
                frame = (float) reader.nextDouble();
            } else if (name.equals("s")) {
                value = parser.readValue(reader, scale);
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return new Keyframe(frame, value);
    }
}
