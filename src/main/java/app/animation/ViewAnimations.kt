package app.animation

import android.view.View

/**
 * The screens' view animations: fades, the pop of a chosen answer and a move. A fade out leaves
 * the view INVISIBLE. An end action runs only when its animation ends normally: a later animation
 * of the same property of the same view cancels it.
 */
object ViewAnimations {
    const val DURATION = 300L

    @JvmStatic
    @JvmOverloads
    fun animateIn(view: View, duration: Long = DURATION, action: (() -> Unit)? = null) =
        view.fadeIn(duration, action)

    @JvmStatic
    @JvmOverloads
    fun animateOut(view: View, duration: Long = DURATION, host: (() -> Unit)? = null) =
        view.fadeOut(duration, host)

    /** Pops a selection mark in. */
    @JvmStatic
    fun animateSelect(view: View, endAction: () -> Unit) {
        view.visibility = View.VISIBLE
        view.alpha = 0f
        view.scaleX = 0.8f
        view.scaleY = 0.8f
        view.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(DURATION).withEndAction { endAction() }
    }

    /** Fades a selection mark out; [endAction] hides it. */
    @JvmStatic
    fun animateDeselect(view: View, endAction: () -> Unit) {
        view.animate().alpha(0f).setDuration(DURATION).withEndAction { endAction() }
    }
}

/** Makes the view visible and fades it in (from alpha 0 when it was hidden), then [onEnd]. */
fun View.fadeIn(duration: Long = ViewAnimations.DURATION, onEnd: (() -> Unit)? = null) {
    if (visibility != View.VISIBLE) {
        alpha = 0f
        visibility = View.VISIBLE
    }
    animate().alpha(1f).setDuration(duration).withEndAction { onEnd?.invoke() }
}

/** Fades the view out and leaves it INVISIBLE, then [onEnd]. */
fun View.fadeOut(duration: Long = ViewAnimations.DURATION, onEnd: (() -> Unit)? = null) {
    animate().alpha(0f).setDuration(duration).withEndAction {
        visibility = View.INVISIBLE
        onEnd?.invoke()
    }
}

/** Moves the view by (dx, dy), then [onEnd]. */
fun View.moveBy(dx: Float, dy: Float, onEnd: (() -> Unit)? = null) {
    animate().translationXBy(dx).translationYBy(dy).setDuration(ViewAnimations.DURATION)
        .withEndAction { onEnd?.invoke() }
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}
