package unnamed;

// Fills in a function signature.
public interface BuilderAction {
    void invoke(FunctionSignatureBuilder builder);
}
