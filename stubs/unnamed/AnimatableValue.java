// Stands for Lottie's animatable values built from keyframes; kind: 0 integer, 2 color, 3 point.
package unnamed;

import java.util.List;

public final class AnimatableValue {
    public final List keyframes;
    public final int kind;

    public AnimatableValue(List keyframes, int kind) {
        this.keyframes = keyframes;
        this.kind = kind;
    }

    /** One keyframe only: the value does not change. */
    public boolean isStatic() {
        return keyframes.size() == 1;
    }
}
