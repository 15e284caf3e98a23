/*
 * Holds an int kind tag and exposes shared instances for kinds zero through five. Every kind
 * except four is paired with a ClassConverter between SerializedForm and a value class for that
 * kind, each built with its own indexed helper.
 */
package unnamed;

public final class TypeKind {
    public final int kind;
    public static final TypeKind ZERO = new TypeKind(0);
    public static final ClassConverter ZERO_CONVERTER = new ClassConverter(SerializedForm.class, KindZeroValue.class, new IndexedFunction(21));
    public static final TypeKind ONE = new TypeKind(1);
    public static final ClassConverter ONE_CONVERTER = new ClassConverter(SerializedForm.class, KindOneValue.class, new IndexedParser(3));
    public static final TypeKind TWO = new TypeKind(2);
    public static final ClassConverter TWO_CONVERTER = new ClassConverter(SerializedForm.class, KindTwoValue.class, new IndexedConverter(8));
    public static final TypeKind THREE = new TypeKind(3);
    public static final ClassConverter THREE_CONVERTER = new ClassConverter(SerializedForm.class, KindThreeValue.class, new IndexedMapper(8));
    public static final TypeKind FOUR = new TypeKind(4);
    /**
     * Kind four has no converter declared next to it.
     */
    public static final TypeKind FIVE = new TypeKind(5);
    public static final ClassConverter FIVE_CONVERTER = new ClassConverter(SerializedForm.class, KindFiveValue.class, new IndexedConverter(13));

    /**
     * Any int is accepted, so instances other than the constants can exist; comparing by kind is
     * safer than comparing by identity.
     */
    public TypeKind(int kind) {
        this.kind = kind;
    }
}
