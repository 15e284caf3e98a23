package unnamed;

/** Binds a key class to the primitive class that the constructor builds from it. */
public final class ClassPairBinding {
    public final Class keyClass;
    public final Class primitiveClass;
    public final KindFunction constructor;

    public ClassPairBinding(Class keyClass, Class primitiveClass, KindFunction constructor) {
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
        this.constructor = constructor;
    }
}
