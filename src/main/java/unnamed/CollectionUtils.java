/*
 * Plain-Java versions of a few Kotlin stdlib collection helpers. joinToString fills a fresh
 * StringBuilder through joinTo. It shifts its mask left by one so that each default bit lines up
 * with joinTo's parameter positions.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

// Kotlin stdlib collection helpers; a `mask` bit set means "use the default" for that parameter,
// counted after the receiver (joinToString: 0 separator, 1 prefix, 2 postfix, 5 transform; joinTo shifts these by one).
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static int collectionSizeOrDefault(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }

    public static <T> List<T> toList(Iterable<? extends T> iterable) {
        ArrayList<T> list = new ArrayList<>();
        for (T item : iterable) {
            list.add(item);
        }
        return list;
    }

    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        // Example: mask 1 (default separator) becomes 2, which joinTo reads as a ", " separator.
        return joinTo(iterable, new StringBuilder(), separator, prefix, postfix, transform, mask << 1).toString();
    }

    public static <A extends Appendable> A joinTo(Iterable iterable, A out, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        try {
            // Bit 4 or a null prefix writes nothing before the items.
            out.append((mask & 4) != 0 || prefix == null ? "" : prefix);
            int count = 0;
            for (Object item : iterable) {
                // A separator goes before every item except the first.
                if (count++ > 0) {
                    out.append((mask & 2) != 0 ? ", " : separator);
                }
                // Bit 64 ignores transform. Without a transform, CharSequence and null items are
                // appended directly (null as the text "null"), Characters as chars and anything
                // else through toString.
                if ((mask & 64) == 0 && transform != null) {
                    out.append((CharSequence) transform.invoke(item));
                } else if (item == null || item instanceof CharSequence) {
                    out.append((CharSequence) item);
                } else if (item instanceof Character) {
                    out.append((Character) item);
                } else {
                    out.append(item.toString());
                }
            }
            out.append((mask & 8) != 0 || postfix == null ? "" : postfix);
            return out;
        } catch (java.io.IOException e) {
            // Appendable.append declares IOException, so it is rethrown here as an unchecked
            // exception.
            throw new RuntimeException(e);
        }
    }
}
