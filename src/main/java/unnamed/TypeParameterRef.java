package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// A declared type parameter; its upper bounds are filled in after creation, as they may refer to it.
public class TypeParameterRef implements ClassifierRef {
    public final String name;
    public final int index;
    public final List upperBounds = new ArrayList();
    public final TypeConstructorRef typeConstructor;

    public TypeParameterRef(String name, int index) {
        this.name = name;
        this.index = index;
        this.typeConstructor = new TypeConstructorRef(this, Collections.emptyList(), name);
    }

    public int getIndex() {
        return index;
    }

    public List getUpperBounds() {
        return upperBounds;
    }

    public SimpleKotlinType getDefaultType() {
        return new SimpleKotlinType(typeConstructor, Collections.emptyList(), false);
    }

    @Override
    public String toString() {
        return name;
    }
}
