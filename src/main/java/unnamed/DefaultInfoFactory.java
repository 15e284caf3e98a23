/*
 * Decides through reflection whether a class is a generated message and produces its info by
 * calling its static getDefaultInstance().
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Kind 0 (SHARED): generated messages, those with a static getDefaultInstance(); their info is the default
 * instance. Kind 1: supports nothing (the fallback when no descriptor-based factory is present).
 */
public final class DefaultInfoFactory implements InfoFactory {
    public static final DefaultInfoFactory SHARED = new DefaultInfoFactory(0);

    public final int kind;

    public DefaultInfoFactory(int kind) {
        this.kind = kind;
    }

    public static Method defaultInstanceMethod(Class<?> messageType) {
        try {
            Method method = messageType.getDeclaredMethod("getDefaultInstance");
            // getDeclaredMethod sees only methods declared on the class itself, not inherited
            // ones; an instance method of that name yields null because invoke is later called
            // with no receiver.
            return Modifier.isStatic(method.getModifiers()) ? method : null;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    @Override
    public boolean isSupported(Class<?> messageType) {
        return kind == 0 && defaultInstanceMethod(messageType) != null;
    }

    @Override
    public Object messageInfoFor(Class<?> messageType) {
        // Unsupported types, and every type for kind 1, fail with IllegalArgumentException before
        // any reflective call.
        if (!isSupported(messageType)) {
            throw new IllegalArgumentException("Unsupported message type: " + messageType.getName());
        }
        try {
            return defaultInstanceMethod(messageType).invoke(null);
        } catch (ReflectiveOperationException e) {
            // Access or invocation failures are wrapped in an unchecked RuntimeException naming
            // the type.
            throw new RuntimeException("Unable to get message info for " + messageType.getName(), e);
        }
    }
}
