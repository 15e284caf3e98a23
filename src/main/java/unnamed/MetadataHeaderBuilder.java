package unnamed;

/** What is read from a class's Kotlin @Metadata: version, data and strings arrays, multifile class name. */
public final class MetadataHeaderBuilder {
    public int[] version;
    public String multifileClassName;
    public String[] data;
    public String[] strings;
}
