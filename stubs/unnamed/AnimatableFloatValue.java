// Stands for Lottie's AnimatableFloatValue, built from keyframes.
package unnamed;

import java.util.List;

public final class AnimatableFloatValue {
    public final List keyframes;

    public AnimatableFloatValue(List keyframes) {
        this.keyframes = keyframes;
    }

    /** One keyframe only: the value does not change. */
    public boolean isStatic() {
        return keyframes.size() == 1;
    }
}
