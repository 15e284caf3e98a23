package unnamed;

/** A plain job, as made by Job(). */
public final class PlainJob extends BaseJob {
}
