package unnamed;

/** A declaration with a name. */
public interface st extends rt {
    y71 getName();
}
