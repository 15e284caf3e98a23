package unnamed;

/** AES-GCM-SIV parameters (key size and variant). */
public class GcmSivParameters extends ParametersBase {
    public static ValueHolder builder() {
        return new ValueHolder(26);
    }
}
