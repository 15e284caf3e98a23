// Stands in for emoji2's UnprecomputeTextOnModificationSpannable: a Spannable that passes every call
// to the text it wraps.
package unnamed

import android.text.Spannable

class SpannableBuffer(@JvmField val spannable: Spannable) : Spannable by spannable {
    override fun toString(): String = spannable.toString()
}
