/*
 * Holds one shared ClassRef naming java.lang.annotation.Repeatable, exposed as a static field.
 */
package unnamed

object KnownAnnotations {
    @JvmField
    val repeatable = ClassRef("java.lang.annotation.Repeatable")
}
