package unnamed

import java.util.concurrent.atomic.AtomicReferenceArray

/** A run of SEGMENT_SIZE channel cells, linked to its neighbours; id counts segments from 0. */
class Segment(@JvmField val id: Long, @Volatile @JvmField var prev: Segment?) {
    @JvmField
    val cells = AtomicReferenceArray<Any?>(ChannelConstants.SEGMENT_SIZE)

    @Volatile
    @JvmField
    var next: Segment? = null

    /** Drops the link to earlier segments, which receivers no longer need. */
    fun cleanPrev() {
        prev = null
    }
}
