package unnamed;

/** The message base generated messages extend: dispatch is their dynamicMethod. */
public abstract class LiteMessage extends Message {
    public abstract Object dispatch(int method);

    @Override
    public final Object dynamicMethod(int method) {
        return dispatch(method);
    }
}
