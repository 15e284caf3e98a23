// Stand-in holder for two hosts: Flutter's settings channel queue of sent configurations (`pending`),
// and Firebase Auth's request `dispatcher`.
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class RequestHolder {
    public final Object pending = new ConcurrentLinkedQueue();
    public final Object dispatcher;
    private int nextGeneration;

    public RequestHolder(Object dispatcher) {
        this.dispatcher = dispatcher;
    }

    // queues a configuration sent to Flutter; the returned reply takes it out when Flutter answers
    public ReplyHandler enqueue(Object configuration) {
        ConfigEntry entry = new ConfigEntry(nextGeneration++, configuration);
        ((ConcurrentLinkedQueue) pending).add(entry);
        return new TaskBridge(11, entry, this);
    }
}
