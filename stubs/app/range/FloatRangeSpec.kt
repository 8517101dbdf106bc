// Stand-in for a library's float range type, under an app name that no registry serves.
package app.range

import app.bounds.RangePoint

interface FloatRangeSpec {
    fun fitsRange(value: Float): Boolean
    fun isBelow(value: Float): Boolean
    fun getOne(): Float
    fun getZero(): Float
    fun isEmpty(): Boolean
    fun unsupported(): RangePoint
}
