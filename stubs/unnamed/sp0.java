package unnamed;

/** Stands for Lottie's JsonReader as the animatable-value parsers take it. */
public class sp0 extends JsonTokenReader {
    public sp0(String json) {
        super(json);
    }
}
