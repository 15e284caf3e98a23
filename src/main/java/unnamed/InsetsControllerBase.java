package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Base of the platform helpers chosen by kind: kind 0 is the window-insets controller (its subclass
 * WindowInsetsHelper sets the light bars). The base leaves the bars as they are. Kind 1
 * (TypefaceFactory.impl) builds typefaces from font-provider files.
 */
public class InsetsControllerBase {
    public final int kind;

    public InsetsControllerBase(int kind) {
        this.kind = kind;
    }

    public void setLightStatusBars(boolean enabled) {
    }

    public void setLightNavigationBars(boolean enabled) {
    }

    /** The entry closest to the style (bold = weight 700, italic) by weight distance, italic mismatch counting 1000. */
    public static FontEntry bestFont(FontEntry[] fonts, int style) {
        int weight = (style & Typeface.BOLD) != 0 ? 700 : 400;
        boolean italic = (style & Typeface.ITALIC) != 0;
        FontEntry best = null;
        int bestScore = Integer.MAX_VALUE;
        for (FontEntry font : fonts) {
            int score = Math.abs(font.weight - weight) * 2 + (font.italic == italic ? 0 : 1000);
            if (best == null || score < bestScore) {
                best = font;
                bestScore = score;
            }
        }
        return best;
    }

    /** Copies the best matching font file to a temporary file and loads it; null when it cannot be read. */
    public Typeface createFromFontInfo(Context context, FontEntry[] fonts, int style) {
        if (fonts.length < 1) {
            return null;
        }
        FontEntry font = bestFont(fonts, style);
        File file = null;
        try (InputStream in = context.getContentResolver().openInputStream(font.uri)) {
            if (in == null) {
                return null;
            }
            file = File.createTempFile(".font", "", context.getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return Typeface.createFromFile(file);
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            if (file != null) {
                file.delete();
            }
        }
    }

    /** One font family per fetched family, the first as primary and the others as fallbacks (API 29). */
    public Typeface createFromFontInfoWithFallback(Context context, List families, int style) {
        Typeface.CustomFallbackBuilder builder = null;
        for (Object element : families) {
            FontFamily.Builder family = null;
            for (FontEntry entry : (FontEntry[]) element) {
                try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(entry.uri, "r", null)) {
                    if (pfd == null) {
                        continue;
                    }
                    Font font = new Font.Builder(pfd).setWeight(entry.weight)
                            .setSlant(entry.italic ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT)
                            .setTtcIndex(entry.ttcIndex).build();
                    if (family == null) {
                        family = new FontFamily.Builder(font);
                    } else {
                        family.addFont(font);
                    }
                } catch (IOException | RuntimeException e) {
                    // an unreadable file is left out of its family
                }
            }
            if (family == null) {
                continue;
            }
            if (builder == null) {
                builder = new Typeface.CustomFallbackBuilder(family.build());
            } else {
                builder.addCustomFallback(family.build());
            }
        }
        if (builder == null) {
            return null;
        }
        FontStyle fontStyle = new FontStyle((style & Typeface.BOLD) != 0 ? FontStyle.FONT_WEIGHT_BOLD
                : FontStyle.FONT_WEIGHT_NORMAL, (style & Typeface.ITALIC) != 0 ? FontStyle.FONT_SLANT_ITALIC
                : FontStyle.FONT_SLANT_UPRIGHT);
        return builder.setStyle(fontStyle).build();
    }
}
