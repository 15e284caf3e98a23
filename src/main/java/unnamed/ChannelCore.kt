package unnamed

import java.util.concurrent.atomic.AtomicLongFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.channels.ClosedReceiveChannelException

/**
 * An unlimited channel over segments of cells. Senders write cell number `senders` (under a lock);
 * receivers claim cell number `receivers` and take its element, or leave a CellWaiter there that
 * the sender resumes. The top bit of sendersAndCloseStatus marks the channel closed.
 */
class ChannelCore {
    @Volatile
    @JvmField
    var sendersAndCloseStatusValue: Long = 0

    @Volatile
    @JvmField
    var receiversValue: Long = 0

    @Volatile
    @JvmField
    var receiveSegmentValue: Segment = Segment(0, null)

    private var sendSegment: Segment = receiveSegmentValue

    @Volatile
    private var closeCause: Throwable? = null

    fun sendersCounter(): Long = sendersAndCloseStatusValue and COUNTER_MASK

    /** Closed for receive also needs every sent element to be claimed. */
    fun isClosed(status: Long, forReceive: Boolean): Boolean {
        if (status and CLOSED_BIT == 0L) return false
        return !forReceive || receiversValue >= (status and COUNTER_MASK)
    }

    fun receiveException(): Throwable = closeCause ?: ClosedReceiveChannelException("Channel was closed")

    /** The segment with this id, walking on from start and adding segments as needed. */
    @Synchronized
    fun findSegmentReceive(id: Long, start: Segment): Segment? {
        val segment = walk(start, id)
        if (segment.id > id) return null
        if (receiveSegmentValue.id < segment.id) receiveSegmentValue = segment
        return segment
    }

    /** The receiver's side of one cell: the element, or SUSPEND / SUSPEND_NO_WAITER / FAILED. */
    fun updateCellReceive(segment: Segment, index: Int, counter: Long, waiter: Any?): Any? {
        while (true) {
            val cell = segment.cells.get(index)
            if (cell == null) {
                if (waiter == null) return ChannelConstants.SUSPEND_NO_WAITER
                if (!segment.cells.compareAndSet(index, null, waiter)) continue
                // Closed with nothing left for this cell: the waiter is withdrawn.
                if (isClosed(sendersAndCloseStatusValue, false) && counter >= sendersCounter() &&
                    segment.cells.compareAndSet(index, waiter, ChannelConstants.FAILED)) {
                    return ChannelConstants.FAILED
                }
                return ChannelConstants.SUSPEND
            }
            if (cell === ChannelConstants.FAILED || cell === ChannelConstants.TAKEN || cell is CellWaiter) {
                return ChannelConstants.FAILED
            }
            if (segment.cells.compareAndSet(index, cell, ChannelConstants.TAKEN)) {
                return if (cell === NULL_ELEMENT) null else cell
            }
        }
    }

    /** Adds an element; false once the channel is closed. */
    @Synchronized
    fun trySend(element: Any?): Boolean {
        val status = sendersAndCloseStatusValue
        if (status and CLOSED_BIT != 0L) return false
        val counter = status and COUNTER_MASK
        val segment = walk(sendSegment, counter / ChannelConstants.SEGMENT_SIZE).also { sendSegment = it }
        sendersAndCloseStatusValue = status + 1
        val index = (counter % ChannelConstants.SEGMENT_SIZE).toInt()
        val value = element ?: NULL_ELEMENT
        while (true) {
            val cell = segment.cells.get(index)
            if (cell == null) {
                if (segment.cells.compareAndSet(index, null, value)) return true
            } else if (cell is CellWaiter) {
                if (segment.cells.compareAndSet(index, cell, ChannelConstants.TAKEN)) {
                    cell.resume(element, null)
                    return true
                }
            } else {
                return true
            }
        }
    }

    /** Closes the channel; receivers waiting past the last element get the close exception. */
    @Synchronized
    fun close(cause: Throwable? = null): Boolean {
        val status = sendersAndCloseStatusValue
        if (status and CLOSED_BIT != 0L) return false
        closeCause = cause
        sendersAndCloseStatusValue = status or CLOSED_BIT
        var segment: Segment? = sendSegment
        while (segment != null) {
            for (i in 0 until ChannelConstants.SEGMENT_SIZE) {
                val cell = segment.cells.get(i)
                if (cell is CellWaiter && segment.cells.compareAndSet(i, cell, ChannelConstants.FAILED)) {
                    cell.resumeWith(FailureResult(receiveException()))
                }
            }
            segment = segment.next
        }
        return true
    }

    /** The segment with this id or the first after it, walking on from start and adding segments as needed. */
    private fun walk(start: Segment, id: Long): Segment {
        var segment = start
        while (segment.id < id) {
            segment = segment.next ?: Segment(segment.id + 1, segment).also { segment.next = it }
        }
        return segment
    }

    companion object {
        private const val CLOSED_BIT = 1L shl 62
        private const val COUNTER_MASK = CLOSED_BIT - 1
        private val NULL_ELEMENT = Any()

        @JvmField
        val sendersAndCloseStatus: AtomicLongFieldUpdater<ChannelCore> =
            AtomicLongFieldUpdater.newUpdater(ChannelCore::class.java, "sendersAndCloseStatusValue")

        @JvmField
        val receivers: AtomicLongFieldUpdater<ChannelCore> =
            AtomicLongFieldUpdater.newUpdater(ChannelCore::class.java, "receiversValue")

        @JvmField
        val receiveSegment: AtomicReferenceFieldUpdater<ChannelCore, Segment> =
            AtomicReferenceFieldUpdater.newUpdater(ChannelCore::class.java, Segment::class.java, "receiveSegmentValue")
    }
}
