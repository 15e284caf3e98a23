package unnamed;

/** Something with a name that can be written out in a given format. */
public interface Describable {
    String getName();

    String render(RenderContext context);
}
