// Stand-in for a configuration sent on Flutter's settings channel, numbered by generation.
package unnamed;

public final class ConfigEntry {
    public final int generation;
    public final Object configuration;

    public ConfigEntry(int generation, Object configuration) {
        this.generation = generation;
        this.configuration = configuration;
    }
}
