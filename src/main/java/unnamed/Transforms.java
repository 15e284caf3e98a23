package unnamed;

import kotlin.jvm.functions.Function1;

/** Element transforms for joinToString. */
public final class Transforms {
    /** A delegation call's argument: each required parameter renders as "", so this(a, b) shows as "(, )". */
    public static final Function1<Object, CharSequence> DELEGATION_ARGUMENT = parameter -> "";
}
