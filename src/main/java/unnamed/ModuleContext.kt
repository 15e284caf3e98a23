package unnamed

/** The module annotations are read in, by name. */
class ModuleContext(val name: String)
