package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A named app instance that follows the background state while automatic resource management is on
 * (active). Every instance is kept in INSTANCES under its name; LOCK guards that map.
 */
public class Registrant {
    public static final Object LOCK = new Object();
    public static final Map INSTANCES = new HashMap();

    public final String name;
    public final AtomicBoolean active = new AtomicBoolean(true);
    public final List<StateListener> listeners = new CopyOnWriteArrayList<>();

    public Registrant(String name) {
        this.name = name;
        synchronized (LOCK) {
            INSTANCES.put(name, this);
        }
    }

    /** Passes the new background state on to this instance's listeners. */
    public void applyState(boolean background) {
        for (StateListener listener : listeners) {
            listener.onStateChanged(background);
        }
    }
}
