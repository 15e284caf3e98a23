package unnamed;

import java.util.Collections;

/** A captured type for projection: status tells where it was captured, lowerType its lower bound (or null). */
public class CapturedTypeImpl extends SimpleTypeRef implements CapturedTypeModel {
    public final CaptureMode status;
    public final UnwrappedTypeModel lowerType;
    public final CapturedParameterRef parameter;

    public CapturedTypeImpl(CaptureMode status, TypeArgumentModel projection, UnwrappedTypeModel lowerType, CapturedParameterRef parameter, boolean nullable) {
        super(new Constructor(projection), Collections.emptyList(), nullable);
        this.status = status;
        this.lowerType = lowerType;
        this.parameter = parameter;
    }

    /** The constructor of a captured type. */
    static final class Constructor extends TypeConstructorEntry implements CapturedTypeConstructorModel {
        final TypeArgumentModel projection;

        Constructor(TypeArgumentModel projection) {
            super(null, Collections.emptyList(), "Captured(" + projection + ")", Collections.emptyList(), false);
            this.projection = projection;
        }

        @Override
        public TypeArgumentModel getProjection() {
            return projection;
        }
    }
}
