package unnamed

/** A function of two arguments (kotlin Function2) under the name Java code implements. */
interface TwoArgFunction : Function2<Any?, Any?, Any?>
