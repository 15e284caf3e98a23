package unnamed;

/** Image metadata: the stored width and height, the shown ones, and the rotation in degrees. */
public final class ImageMetadata {
    public int shownHeight;
    public int shownWidth;
    public int rotation;
    public int width;
    public int height;
}
