// Stands for Lottie's LottieComposition; here it only gathers the parse warnings.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LottieComposition {
    public final List<String> warnings = new ArrayList<>();
}
