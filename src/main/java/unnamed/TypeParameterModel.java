package unnamed;

/** A type parameter; its variance code is 1 invariant, 2 in, 3 out (0 unknown). */
public interface TypeParameterModel {
    int getVarianceCode();
}
