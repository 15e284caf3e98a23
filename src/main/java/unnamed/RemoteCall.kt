package unnamed

typealias RemoteCall = OutgoingCall
