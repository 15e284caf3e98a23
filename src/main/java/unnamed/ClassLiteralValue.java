package unnamed;

/** A class literal argument: the class and how many array levels wrap it (Array<Array<X>>::class has 2). */
public final class ClassLiteralValue {
    public final ClassReference classId;
    public final int arrayNestedness;

    public ClassLiteralValue(ClassReference classId, int arrayNestedness) {
        this.classId = classId;
        this.arrayNestedness = arrayNestedness;
    }
}
