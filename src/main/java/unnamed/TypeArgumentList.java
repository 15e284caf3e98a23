package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/** An explicit list of type arguments (TypeArgumentModel). */
public class TypeArgumentList extends ArrayList<Object> implements TypeArgumentListModel {
    public TypeArgumentList(Collection<?> arguments) {
        super(arguments);
    }
}
