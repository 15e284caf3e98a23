package unnamed;

import java.util.List;

// Qualifiers a function signature gets: for the return type and for each parameter.
public final class EnhancementInfo {
    public final TypeQualifiers returnTypeInfo;
    public final List parametersInfo;

    public EnhancementInfo(TypeQualifiers returnTypeInfo, List parametersInfo) {
        this.returnTypeInfo = returnTypeInfo;
        this.parametersInfo = parametersInfo;
    }
}
