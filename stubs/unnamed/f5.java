// Stands for Lottie's AnimatableFloatValue, built from keyframes (a).
package unnamed;

import java.util.List;

public final class f5 {
    public final List a;

    public f5(List a) {
        this.a = a;
    }

    /** One keyframe only: the value does not change. */
    public boolean c() {
        return a.size() == 1;
    }
}
