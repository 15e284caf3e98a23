package unnamed

// A simple declaration name (kotlin-reflect Name).
typealias Identifier = SymbolName
