// Stands for androidx RoundedCornerCompat: the position (0-3), the radius and the center.
package unnamed;

import android.graphics.Point;

public final class RoundedCornerCompat {
    public final int position;
    public final int radius;
    public final Point center;

    public RoundedCornerCompat(int position, int radius, Point center) {
        this.position = position;
        this.radius = radius;
        this.center = center;
    }
}
