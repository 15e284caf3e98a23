package unnamed;

/** How names are written: kind 0 plain text, kind 1 HTML (with &lt; and &gt; escaped). */
public final class RenderContext {
    public final int kind;

    public RenderContext(int kind) {
        this.kind = kind;
    }

    public String escape(String text) {
        return kind == 1 ? text.replace("<", "&lt;").replace(">", "&gt;") : text;
    }
}
