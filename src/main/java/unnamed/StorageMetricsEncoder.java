/*
 * Encodes a MetricsSnapshot by writing its storageMetrics value through the encoder context as a
 * single field named "storageMetrics" with tag 1. The field descriptor is built once, with an
 * unmodifiable annotation map, when the class loads, and INSTANCE is the shared encoder.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class StorageMetricsEncoder implements ValueEncoder {
    public static final StorageMetricsEncoder INSTANCE;
    public static final EncodedField storageMetricsDescriptor;

    static {
        StorageMetricsEncoder storageMetricsEncoder;
        storageMetricsEncoder = new StorageMetricsEncoder();
        INSTANCE = storageMetricsEncoder;
        HashMap storageMetricsDescriptors = MapUtils.singletonHashMap(ProtoAnnotation.class, new ProtoTag(1));
        storageMetricsDescriptor = new EncodedField("storageMetrics", MapUtils.toUnmodifiable(storageMetricsDescriptors));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // value must be a MetricsSnapshot and context an EncoderContext; any other type throws
        // ClassCastException.
        MetricsSnapshot metrics = (MetricsSnapshot) value;
        EncoderContext encoderContext = (EncoderContext) context;
        encoderContext.add(storageMetricsDescriptor, metrics.storageMetrics);
    }
}
