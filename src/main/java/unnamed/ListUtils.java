package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Kotlin stdlib list helpers (getOrNull, joinToString with a defaults mask as in CollectionUtils).
public final class ListUtils {
    private ListUtils() {
    }

    public static Object getOrNull(int index, List list) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionUtils.joinToString(iterable, separator, prefix, postfix, transform, mask);
    }
}
