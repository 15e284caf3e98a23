package unnamed

import kotlinx.coroutines.sync.Mutex

/** A coroutine mutex (kotlinx Mutex). */
class SuspendMutex : Mutex by Mutex()
