// Stands for Lottie's JsonReader as the animatable-value parsers take it.
package unnamed;

public class sp0 extends JsonTokenReader {
    public sp0(String json) {
        super(json);
    }
}
