// Stands for Lottie's LottieComposition; here it only gathers the parse warnings (a).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class z11 {
    public final List<String> a = new ArrayList<>();
}
