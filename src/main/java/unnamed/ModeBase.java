package unnamed;

/** A named visibility; isPublicAPI tells whether it is part of the public API. */
public abstract class ModeBase {
    public final String name;
    public final boolean isPublicAPI;

    public ModeBase(String name, boolean isPublicAPI) {
        this.name = name;
        this.isPublicAPI = isPublicAPI;
    }

    @Override
    public String toString() {
        return name;
    }
}
