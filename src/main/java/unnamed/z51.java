package unnamed;

/** Image metadata: f, g the stored width and height; a, b the shown height and width; c the rotation in degrees. */
public final class z51 {
    public int a;
    public int b;
    public int c;
    public int f;
    public int g;
}
