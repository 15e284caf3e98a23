package unnamed

import android.graphics.Path
import android.graphics.PathMeasure

// Path helpers (Lottie Utils): trims a path to a fraction of its length.
object PathUtils {
    @JvmField
    val pathMeasure = PathMeasure()

    private val tempPath = Path()
    private val tempPath2 = Path()

    private fun floorMod(x: Float, y: Float): Float = x - y * Math.floor((x / y).toDouble()).toFloat()

    // start, end and offset are fractions of the path length. The kept part may wrap past the end
    // back to the start. start 1 with end 0, a full range or a path shorter than 1 is left alone.
    @JvmStatic
    fun applyTrim(path: Path, startValue: Float, endValue: Float, offsetValue: Float) {
        pathMeasure.setPath(path, false)
        val length = pathMeasure.length
        if (startValue == 1.0f && endValue == 0.0f) {
            return
        }
        if (length < 1.0f || Math.abs(endValue - startValue - 1.0f) < 0.01f) {
            return
        }
        val offset = offsetValue * length
        var newStart = Math.min(startValue, endValue) * length + offset
        var newEnd = Math.max(startValue, endValue) * length + offset
        if (newStart >= length && newEnd >= length) {
            newStart = floorMod(newStart, length)
            newEnd = floorMod(newEnd, length)
        }
        if (newStart < 0.0f) {
            newStart = floorMod(newStart, length)
        }
        if (newEnd < 0.0f) {
            newEnd = floorMod(newEnd, length)
        }
        if (newStart == newEnd) {
            path.reset()
            return
        }
        if (newStart >= newEnd) {
            newStart -= length
        }
        tempPath.reset()
        pathMeasure.getSegment(newStart, newEnd, tempPath, true)
        if (newEnd > length) {
            tempPath2.reset()
            pathMeasure.getSegment(0.0f, newEnd % length, tempPath2, true)
            tempPath.addPath(tempPath2)
        } else if (newStart < 0.0f) {
            tempPath2.reset()
            pathMeasure.getSegment(length + newStart, length, tempPath2, true)
            tempPath.addPath(tempPath2)
        }
        path.set(tempPath)
    }
}
