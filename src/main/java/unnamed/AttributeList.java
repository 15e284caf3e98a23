package unnamed;

import java.util.Collections;
import java.util.List;

// The attributes a type carries; EMPTY when none.
public final class AttributeList {
    public static final AttributeList EMPTY = new AttributeList(Collections.emptyList());

    public final List attributes;

    public AttributeList(List attributes) {
        this.attributes = attributes;
    }
}
