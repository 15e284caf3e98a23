/*
 * Gathers a function's parameter types, as JVM descriptors in call order, and one return type,
 * each paired with its qualifiers.
 */
package unnamed;

import java.util.ArrayList;

// Collects a function's parameter and return types (JVM descriptors) with their qualifiers.
public final class FunctionSignatureBuilder {
    public final TaskBridge owner;
    public final String functionName;
    public final ArrayList parameters = new ArrayList();
    /**
     * Defaults to "V" (void) with no qualifiers, so the signature reads as void until returns is
     * called; a later call to returns replaces the earlier one.
     */
    public ValuePair returnType = new ValuePair("V", null);

    public FunctionSignatureBuilder(TaskBridge owner, String functionName) {
        this.owner = owner;
        this.functionName = functionName;
    }

    public void parameter(String type, TypeQualifiers qualifiers) {
        parameters.add(new ValuePair(type, qualifiers));
    }

    public void returns(String type, TypeQualifiers qualifiers) {
        returnType = new ValuePair(type, qualifiers);
    }
}
