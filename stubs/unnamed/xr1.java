// Stands for androidx RoundedCornerCompat: a the position (0-3), b the radius, c the center.
package unnamed;

import android.graphics.Point;

public final class xr1 {
    public final int a;
    public final int b;
    public final Point c;

    public xr1(int a, int b, Point c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
