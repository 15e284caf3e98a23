package unnamed

/** What a receive loop needs: the count still to take, its scope, the per-element block and the channel. */
class FlowScope(
    @JvmField val counter: Counter,
    @JvmField val scope: ChannelSource,
    @JvmField val block: SuspendCallbackContinuation,
    @JvmField val channel: ChannelCore,
)
