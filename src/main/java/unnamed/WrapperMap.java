package unnamed;

import java.util.HashMap;

/** wrappers: primitive class to WrapperEntry; constructors: key class to PrimitiveFactory. */
public final class WrapperMap {
    public final HashMap wrappers = new HashMap();
    public final HashMap constructors = new HashMap();
}
