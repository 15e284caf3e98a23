package unnamed;

/** The use-site target of an annotation, rendered as "@receiver:Ann". */
public enum AnnotationSite {
    RECEIVER("receiver");

    public final String renderName;

    AnnotationSite(String renderName) {
        this.renderName = renderName;
    }
}
