/*
 * Joins three strings in order; a null part becomes "null".
 */
package unnamed;

public final class Texts {
    private Texts() {
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
