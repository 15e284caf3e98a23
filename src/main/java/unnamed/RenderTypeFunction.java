package unnamed;

import kotlin.jvm.functions.Function1;

/** A renderer step as a function, for joinTo. Kind 2: renders a TypeReference. */
public final class RenderTypeFunction implements Function1<Object, CharSequence> {
    public final DeclarationRenderer renderer;
    public final int kind;

    public RenderTypeFunction(DeclarationRenderer renderer, int kind) {
        this.renderer = renderer;
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(Object value) {
        return renderer.renderType((TypeReference) value);
    }
}
