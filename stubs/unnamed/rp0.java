// Stands for Lottie's JsonReader as the float-value parser takes it.
package unnamed;

public class rp0 extends JsonTokenReader {
    public rp0(String json) {
        super(json);
    }
}
