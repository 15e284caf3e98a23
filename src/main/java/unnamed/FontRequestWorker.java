/*
 * Loads a typeface synchronously for a list of font queries and caches each success in a shared
 * 16-entry LRU cache under the caller's file name. A cache hit returns at once. A miss fetches
 * font families through FontProvider, reduces their status to one result code, and builds a
 * typeface from either the first family or, on newer platforms, all families. The executor, lock
 * and pending-request map are static state shared by every caller; getFontSync itself touches only
 * the cache.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Trace;
import android.util.LruCache;

import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class FontRequestWorker {
    public static final LruCache<Object, Object> typefaceCache;
    public static final ThreadPoolExecutor executor;
    public static final Object lock;
    public static final RequestMap pendingRequests;

    static {
        // Holds at most 16 entries and evicts the least recently used; getFontSync stores only
        // non-null Typeface values here.
        typefaceCache = new LruCache<>(16);
        FontThreadFactory threadFactory = new FontThreadFactory();
        LinkedBlockingDeque workQueue = new LinkedBlockingDeque();
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // With zero core threads and at most one worker, extra tasks wait in the unbounded deque
        // instead of starting threads, and an idle worker ends after 10000 ms.
        executor = new ThreadPoolExecutor(0, 1, 10000L, timeUnit, workQueue, threadFactory);
        ThreadPoolExecutor threadPool = executor;
        threadPool.allowCoreThreadTimeOut(true);
        lock = new Object();
        pendingRequests = new RequestMap(0);
    }

    /**
     * Builds "id-code" pairs separated by ";" with no trailing separator; ids a and b with code 3
     * give "a-3;b-3", and an empty list gives an empty string.
     */
    public static String joinFontIds(int resultCode, List fontRequests) {
        StringBuilder stringBuilder = new StringBuilder();

        for (int index = 0; index < fontRequests.size(); index = index + 1) {
            FontQuery fontRequest = (FontQuery) fontRequests.get(index);
            String str = fontRequest.id;
            stringBuilder.append(str);
            stringBuilder.append("-");
            stringBuilder.append(resultCode);
            if (index < fontRequests.size() - 1) {
                stringBuilder.append(";");
            }
        }

        return stringBuilder.toString();
    }

    public static FontResult getFontSync(String fileName, Context context, List fontRequests, int style) {
        LruCache<Object, Object> cache = typefaceCache;
        // This section is closed by the outer finally, so every return path below, including the
        // early ones, ends it.
        Trace.beginSection(TraceUtils.sectionName("getFontSync"));

        try {
            Typeface typefaceFromMem = (Typeface) cache.get(fileName);
            if (typefaceFromMem != null) {
                return new FontResult(typefaceFromMem);
            }

            FontFamilyResult fetchedFonts;

            try {
                fetchedFonts = FontProvider.getFontFamilyResult(context, fontRequests);
            } catch (PackageManager.NameNotFoundException exception) {
                // A missing provider package ends the call with code -1, and nothing is cached.
                return new FontResult(-1);
            }

            List loadedFonts = fetchedFonts.families;
            int fetchResultCode = fetchedFonts.statusCode;
            int fontResultCode;
            // Status 0 looks at the entries of the first family: a null or empty array gives 1, an
            // entry with code 5 gives 5, and one with code -7 gives -3. Status 1 gives -2, and any
            // other status gives -3.
            if (fetchResultCode == 0) {
                FontEntry[] fontEntries = (FontEntry[]) loadedFonts.get(0);
                if (fontEntries != null && fontEntries.length != 0) {
                    // The first entry with a non-zero code decides; negative codes map to -3
                    fontResultCode = 0;
                    for (FontEntry fontEntry : fontEntries) {
                        int entryResultCode = fontEntry.resultCode;
                        if (entryResultCode != 0) {
                            if (entryResultCode < 0) {
                                fontResultCode = -3;
                            } else {
                                fontResultCode = entryResultCode;
                            }
                            break;
                        }
                    }
                } else {
                    fontResultCode = 1;
                }
            } else if (fetchResultCode == 1) {
                fontResultCode = -2;
            } else {
                fontResultCode = -3;
            }

            // Only an all-zero outcome goes on to build a typeface; any other code is returned to
            // the caller as it stands.
            if (fontResultCode != 0) {
                return new FontResult(fontResultCode);
            }

            Typeface typeface;
            // Several families on API 29 or later are combined into one typeface with fallbacks;
            // in all other cases only the first family is used.
            if (loadedFonts.size() > 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                InsetsControllerBase impl = TypefaceFactory.impl;
                Trace.beginSection(TraceUtils.sectionName("TypefaceCompat.createFromFontInfoWithFallback"));

                try {
                    typeface = TypefaceFactory.impl.createFromFontInfoWithFallback(context, loadedFonts, style);
                } finally {
                    Trace.endSection();
                }
            } else {
                FontEntry[] fontEntries = (FontEntry[]) loadedFonts.get(0);
                InsetsControllerBase impl = TypefaceFactory.impl;
                Trace.beginSection(TraceUtils.sectionName("TypefaceCompat.createFromFontInfo"));

                try {
                    typeface = TypefaceFactory.impl.createFromFontInfo(context, fontEntries, style);
                } finally {
                    Trace.endSection();
                }
            }

            // A null typeface returns -3 and is not cached, so the next call with the same name
            // fetches again.
            if (typeface != null) {
                cache.put(fileName, typeface);
                return new FontResult(typeface);
            }

            return new FontResult(-3);
        } finally {
            Trace.endSection();
        }
    }
}
