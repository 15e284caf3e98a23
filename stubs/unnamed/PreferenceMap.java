// Stands in for androidx DataStore's MutablePreferences under the name the update helpers use;
// the same object as ChannelHandler.
package unnamed;

import java.util.Map;

public class PreferenceMap extends ChannelHandler {
    public PreferenceMap(Map<PreferenceKey, Object> values, boolean startFrozen) {
        super(values, startFrozen);
    }
}
