// Stand-in for a Firebase Auth callback that reports a failure message.
package unnamed;

public interface FailureSink {
    void reportFailure(String message);
}
