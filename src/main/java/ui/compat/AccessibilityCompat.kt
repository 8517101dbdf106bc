/*
 * Wraps newer framework accessibility, line-height and predictive-back APIs on
 * AccessibilityNodeInfo, TextView and BackEvent. Each method forwards a single call and keeps no
 * state.
 */
package ui.compat

import android.graphics.Rect
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import android.window.BackEvent

internal object AccessibilityCompat {
    fun getScrollInDirectionAction(): AccessibilityNodeInfo.AccessibilityAction {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION
    }

    fun getBoundsInWindow(
        info: AccessibilityNodeInfo,
        rect: Rect,
    ) {
        // Writes into the caller's rect in place instead of returning a new Rect.
        info.getBoundsInWindow(rect)
    }

    fun getContainerTitle(info: AccessibilityNodeInfo): CharSequence? {
        // Returns null when the node has no container title.
        return info.containerTitle
    }

    fun isAccessibilityDataSensitive(info: AccessibilityNodeInfo): Boolean {
        return info.isAccessibilityDataSensitive
    }

    fun getBackEventProgress(backEvent: BackEvent): Float {
        // The progress of the back gesture, from 0 to 1.
        return backEvent.progress
    }

    fun setTextLineHeight(
        view: TextView,
        unit: Int,
        size: Float,
    ) {
        // unit is a TypedValue complex unit such as COMPLEX_UNIT_SP, and size is read in that
        // unit.
        view.setLineHeight(unit, size)
    }

    fun getBackEventSwipeEdge(backEvent: BackEvent): Int {
        // Returns BackEvent.EDGE_LEFT or BackEvent.EDGE_RIGHT, the edge the swipe started from.
        return backEvent.swipeEdge
    }

    /**
     * Touch coordinates are in window pixels.
     */
    fun getBackEventTouchX(backEvent: BackEvent): Float {
        return backEvent.touchX
    }

    fun getBackEventTouchY(backEvent: BackEvent): Float {
        return backEvent.touchY
    }
}
