// Stands for Lottie's JsonUtils: numbers and points read from JSON.
package unnamed;

import android.graphics.PointF;

public final class JsonValues {
    /** A number, or the first number of an array. */
    public static float readFloat(JsonTokenReader reader) {
        int token = reader.peek();
        if (token == 7) {
            return (float) reader.nextDouble();
        }
        if (token == 1) {
            reader.beginArray();
            float value = (float) reader.nextDouble();
            while (reader.hasNext()) {
                reader.skipValue();
            }
            reader.endArray();
            return value;
        }
        throw new IllegalArgumentException("Unknown value for token of type " + JsonTokens.tokenName(token));
    }

    /** A point from [x, y], from two bare numbers, or from {"x": .., "y": ..}, times scale. */
    public static PointF readPoint(JsonTokenReader reader, float scale) {
        int token = reader.peek();
        float x = 0f;
        float y = 0f;
        if (token == 3) {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals("x")) {
                    x = readFloat(reader);
                } else if (name.equals("y")) {
                    y = readFloat(reader);
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
            return new PointF(x * scale, y * scale);
        }
        boolean array = token == 1;
        if (!array && token != 7) {
            throw new IllegalArgumentException("Unknown point starts with " + JsonTokens.tokenName(token));
        }
        if (array) {
            reader.beginArray();
        }
        x = (float) reader.nextDouble();
        y = (float) reader.nextDouble();
        while (reader.peek() != 2 && reader.peek() != 10) {
            reader.skipValue();
        }
        if (array) {
            reader.endArray();
        }
        return new PointF(x * scale, y * scale);
    }
}
