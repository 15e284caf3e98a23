package unnamed;

/** Supplies an instance on request (a javax.inject Provider). */
public interface InstanceSupplier {
    Object get();
}
