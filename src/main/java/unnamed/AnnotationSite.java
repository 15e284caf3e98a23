package unnamed;

/** The use-site target of an annotation, rendered as "@receiver:Ann". */
public enum AnnotationSite {
    FIELD("field"),
    PROPERTY("property"),
    PROPERTY_GETTER("get"),
    PROPERTY_SETTER("set"),
    RECEIVER("receiver"),
    CONSTRUCTOR_PARAMETER("param");

    public final String renderName;

    AnnotationSite(String renderName) {
        this.renderName = renderName;
    }
}
