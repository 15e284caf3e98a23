package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext

/** A preferences store's edit state: whether an edit runs, and the context edits run in. */
class Transaction(@JvmField val editing: AtomicBoolean, @JvmField val context: CoroutineContext)
