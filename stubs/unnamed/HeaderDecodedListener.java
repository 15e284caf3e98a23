// Stand-in for the Flutter engine's image header listener (not served here): software, sRGB decoding; size to the owner.
package unnamed;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.util.Size;

public final class HeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {
    public final PlatformMultiHandler owner;

    public HeaderDecodedListener(PlatformMultiHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        decoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
        Size size = info.getSize();
        if (owner.payload instanceof DecodeCallback) {
            ((DecodeCallback) owner.payload).onHeaderDecoded(size.getWidth(), size.getHeight());
        }
    }
}
