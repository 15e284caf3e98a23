// Stands in for emoji2's EmojiCompat: the emoji it knows (by sequence), its load state, and the
// callbacks waiting for the load, guarded by initLock. process marks the known emoji of a text.
package unnamed;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class EmojiManager {
    public static final int LOAD_STATE_SUCCEEDED = 1;

    private static EmojiManager instance;

    public final ReentrantReadWriteLock initLock = new ReentrantReadWriteLock();
    public final Set<Object> initCallbacks = new LinkedHashSet<>();
    public final Map<String, EmojiGlyph> glyphs = new HashMap<>();
    public int loadState = LOAD_STATE_SUCCEEDED;

    public static synchronized EmojiManager get() {
        if (instance == null) {
            instance = new EmojiManager();
        }
        return instance;
    }

    public int loadState() {
        initLock.readLock().lock();
        try {
            return loadState;
        } finally {
            initLock.readLock().unlock();
        }
    }

    // Marks every known emoji in [start, end) through a span marker; a Spannable gets the spans itself.
    public CharSequence process(CharSequence text, int start, int end) {
        ResourceHelper marker = new ResourceHelper(null, null, 22, false);
        for (int i = start; i < end; i++) {
            for (EmojiGlyph glyph : glyphs.values()) {
                int stop = i + glyph.sequence.length();
                if (stop <= end && text.subSequence(i, stop).toString().equals(glyph.sequence)) {
                    marker.markEmoji(text, i, stop, glyph);
                    i = stop - 1;
                    break;
                }
            }
        }
        Object snapshot = marker.getSnapshot();
        return snapshot != null ? (CharSequence) snapshot : text;
    }
}
