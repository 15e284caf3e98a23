/*
 * Holds two boolean options fixed at construction; both fields are public and final, so readers
 * access them directly.
 */
package unnamed;

// Options of the upper-bound eraser.
public final class ErasureSettings {
    public final boolean leaveNonTypeParameterTypes;
    public final boolean intersectUpperBounds;

    public ErasureSettings(boolean leaveNonTypeParameterTypes, boolean intersectUpperBounds) {
        this.leaveNonTypeParameterTypes = leaveNonTypeParameterTypes;
        this.intersectUpperBounds = intersectUpperBounds;
    }
}
