package unnamed;

/** Builder of an older-runtime message. */
public interface jf0 {
    qf0 build();
}
