/*
 * Routes ValueAnimator frame updates to one of several handlers chosen by the integer kind given
 * at construction, and casts target to the type that branch expects. Kinds 0 to 3 fade a view's
 * alpha, invalidate a host view's parent, push progress into a Lottie composition layer, or pass
 * the raw animated value to a function. Every other kind drives a ConsultationFragment header
 * collapse. That branch builds a second ValueAnimator that reuses this class with kind 3, so each
 * height frame reaches LayoutHeightUpdater through the function path. A target of the wrong type
 * for its kind throws ClassCastException on the first frame, except that kind 3 accepts null.
 */
package app.callbacks

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import com.airbnb.lottie.AsyncUpdates
import app.animation.AnimationHost
import app.animation.AnimationHostHolder
import app.consultation2.BindingUpdateTask
import app.consultation2.ConsultationFragment
import app.consultation2.LayoutHeightUpdater
import app.links.AnimStartAction
import app.links.VisibilityAnimatorListener
import jp.co.tormedor.polaapp.R

/**
 * kind selects the branch in onAnimationUpdate, and target is untyped until a frame arrives, so
 * the pairing of the two is only checked at run time.
 */
class AnimatorDispatcher(val kind:Int, val target:Any?) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (kind) {
            0 -> {
                with (target as EndIconDelegate) {
                    // animatedValue is cast to Float, so the animator must be built with ofFloat;
                    // a 0f to 1f animator at value 0.4f leaves the view 40% opaque.
                    val value = valueAnimator.animatedValue as Float
                    this.targetView.alpha = value
                }
            }
            1 -> {
                // The animated value is not read here; only a redraw of the host view's parent is
                // requested, which needs hostView to have a View as its parent.
                with (target as AnimationHostHolder) {
                    ((host as AnimationHost).hostView.parent as View).invalidate()
                }
            }
            2 -> {
                with(target as com.airbnb.lottie.LottieDrawableInternals) {
                    // With asyncUpdates set to ENABLED, the drawable is only invalidated and the
                    // composition layer receives no progress.
                    if (asyncUpdates == AsyncUpdates.ENABLED) {
                        invalidateSelf()
                        return
                    }
                    val layer = compositionLayer
                    // Progress is read from the drawable's own animator, not from the
                    // valueAnimator passed in, and a null compositionLayer skips the update.
                    layer?.setProgress(animator.animatedValueAbsolute)
                }
            }
            3 -> {
                with(target as ((Any?) -> Unit)?) {
                    val animatedValue = valueAnimator.animatedValue
                    // A null target turns every frame into a no-op through the safe call.
                    this?.invoke(animatedValue)
                }
            }
            else -> {
                with(target as ConsultationFragment) {
                    val animatedValue = valueAnimator.animatedValue as Float
                    // Frames below 0.5f do nothing, and a null lottie1 also skips the collapse;
                    // otherwise the Lottie view is paused and the header height animation starts.
                    if (animatedValue >= 0.5f) {
                        binding.lottie1?.let { view ->
                            binding.lottie1!!.pauseAnimation()
                            val max = this.resources.getDimensionPixelSize(R.dimen.consultation_header_max_height)
                            val min = this.resources.getDimensionPixelSize(R.dimen.consultation_header_min_height)
                            val layoutParams = binding.linear1.layoutParams
                            val bindingUpdateTask = BindingUpdateTask(this, 3)
                            val layoutHeightUpdater = LayoutHeightUpdater(layoutParams, this)
                            val linear1 = binding.linear1
                            val animStartAction: () -> Unit = { AnimStartAction(3)() }
                            linear1?.apply {
                                // Header height runs linearly from the max dimension down to the
                                // min over 1000 ms; with max 300 px and min 100 px, the halfway
                                // frame gives 200.
                                val heightAnimator = ValueAnimator.ofInt(max, min)
                                heightAnimator.duration = 1000
                                heightAnimator.interpolator = LinearInterpolator()
                                // Reuses this dispatcher with kind 3 so that each Int frame is
                                // handed to layoutHeightUpdater.
                                heightAnimator.addUpdateListener(AnimatorDispatcher(3, layoutHeightUpdater))
                                heightAnimator.addListener(VisibilityAnimatorListener(linear1, animStartAction, bindingUpdateTask, 6))
                                heightAnimator.start()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fixes kind to 1 and stores the holder as target; the view argument is not kept.
     */
    constructor(
        holder: AnimationHostHolder,
        view: View
    ): this(1, holder)
}
