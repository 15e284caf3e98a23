// Stand-in for the Flutter engine's image-decoder metadata callback (not served here): told the decoded image size.
package unnamed;

public interface DecodeCallback {
    void onHeaderDecoded(int width, int height);
}
