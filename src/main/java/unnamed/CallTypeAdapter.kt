package unnamed

import java.lang.reflect.Type

// Adapts a call to the type a service method returns (retrofit CallAdapter).
interface CallTypeAdapter {
    fun responseType(): Type

    fun adapt(call: OutgoingCall): Any
}
