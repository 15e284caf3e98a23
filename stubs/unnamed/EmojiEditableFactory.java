// Stands in for emoji2's EmojiEditableFactory: one shared Editable.Factory; watcherClass is
// DynamicLayout's ChangeWatcher when the platform has it (the library keeps those watchers
// apart; this stand-in makes plain editables).
package unnamed;

import android.text.Editable;

public final class EmojiEditableFactory extends Editable.Factory {
    public static final Object INSTANCE_LOCK = new Object();
    public static volatile EmojiEditableFactory instance;
    public static Class<?> watcherClass;
}
