package unnamed;

// The PRF a TaskBridge uses for inputs longer than 64 bytes.
public interface LargeInputPrf extends SmallInputPrf {
}
