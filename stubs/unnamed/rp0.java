package unnamed;

/** Stands for Lottie's JsonReader as the float-value parser takes it. */
public class rp0 extends JsonTokenReader {
    public rp0(String json) {
        super(json);
    }
}
