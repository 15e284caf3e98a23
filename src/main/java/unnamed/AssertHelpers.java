/*
 * checkSame compares with Kotlin's Intrinsics.areEqual, a null-safe equals rather than identity.
 * On a mismatch it throws AssertionError showing both values.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Internal consistency checks. */
public final class AssertHelpers {
    public static void checkSame(Object expected, Object actual) {
        if (!Intrinsics.areEqual(expected, actual)) {
            throw new AssertionError("Expected " + expected + " but was " + actual);
        }
    }
}
