package unnamed

import java.util.concurrent.atomic.AtomicInteger

/** A shared count. */
class Counter(@JvmField val value: AtomicInteger)
