// Stands in for androidx SimpleArrayMap as AppCompat caches menu wrappers: support menu -> framework menu.
package unnamed

typealias MenuCache = java.util.HashMap<Any?, Any?>
