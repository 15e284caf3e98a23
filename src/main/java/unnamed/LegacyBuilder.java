package unnamed;

/** Builder of an older-runtime message. */
public interface LegacyBuilder {
    LegacyMessage build();
}
