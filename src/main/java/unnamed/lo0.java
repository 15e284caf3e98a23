package unnamed;

/** A plain job, as made by Job(). */
public final class lo0 extends dp0 {
}
