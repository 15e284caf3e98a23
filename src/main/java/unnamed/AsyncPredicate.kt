package unnamed

import java.io.Serializable

/** A condition on flow values that may suspend. */
interface AsyncPredicate : Serializable {
    suspend operator fun invoke(value: Any?): Boolean
}
