package unnamed

// A type with its raw class (gson TypeToken).
typealias TypeKey = com.google.gson.reflect.TypeToken<*>
