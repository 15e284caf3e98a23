// Stands for Lottie's animatable values built from keyframes (a); b is the kind: 0 integer, 2 color, 3 point.
package unnamed;

import java.util.List;

public final class e5 {
    public final List a;
    public final int b;

    public e5(List a, int b) {
        this.a = a;
        this.b = b;
    }

    /** One keyframe only: the value does not change. */
    public boolean c() {
        return a.size() == 1;
    }
}
