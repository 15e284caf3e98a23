package unnamed

// A source of configuration values, held by ChannelHandler2 kind 16.
interface ConfigSource
