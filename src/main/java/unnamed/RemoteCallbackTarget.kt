package unnamed

// The object that remote callbacks are delivered to, held by ChannelHandler2 kind 23.
interface RemoteCallbackTarget
