package jp.co.tormedor.polaapp.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

/**
 * The scroll view of the consultation screen (fragment_consultation_parent); the user can scroll
 * it only while scrolling is on.
 */
class NonScrollableScrollView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs) {

    private var scrollable = true

    fun setScroll(enabled: Boolean) {
        scrollable = enabled
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = scrollable && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = scrollable && super.onTouchEvent(ev)
}
