/*
 * Performs one visible step of the consultation sequence, setting a string on a binding text view
 * and fading a view in or out, with step picking which. Each branch passes a follow-up
 * (StepAction, StateAction or BindingUpdateTask) to ViewAnimations, and StepAction turns its
 * number into a delayed post of the next piece. For example, step 2 hands over StepAction 4, which
 * posts step 4, whose fade-out hands over StepAction 6, which posts step 7. Step 1 also moves and
 * shrinks the Lottie view with its own AnimatorSet.
 */
package app.consultation2

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatTextView
import app.animation.ViewAnimations
import app.links.AnimStartAction
import app.links.VisibilityAnimatorListener
import jp.co.tormedor.polaapp.R

/**
 * Runs one step of the animated consultation sequence, selected by [step].
 */
class StepRunnable(
    private val view: androidx.appcompat.widget.AppCompatTextView,
    private val host: ConsultationFragment,
    private val step: Int
) : Runnable {

    /**
     * Only the argument order differs from the primary constructor; both store the same fields.
     */
    constructor(host: ConsultationFragment, view: AppCompatTextView, step: Int) : this(view, host, step)

    override fun run() {
        when (step) {

            0 -> {
                host.binding.apply {

                    // The text goes to textView2 while the fade-in runs on the view field, which
                    // need not be textView2.
                    textView2.text = host.getString(R.string.coins10)

                    ViewAnimations.animateIn(
                        view = view,
                        duration = 1000L,
                        action = StateAction(host, 27)
                    )
                }
            }

            1 -> {
                ViewAnimations.animateOut(
                    view = view,
                    duration = 1000L,
                    host = BindingUpdateTask(host, 2)
                )
                // The fade-out above starts in every case; the Lottie motion below runs only when
                // the binding has both frame3 and siriAnim.
                host.binding.apply {
                    if (frame3 != null) {
                        val startX =
                            view.resources.getDimension(R.dimen.overlay_width) - view.resources.getDimension(
                                R.dimen.lottie_animation_width
                            )


                        val translateY = (view.resources.getDimension(R.dimen.overlay_height) -
                                view.resources.getDimension(R.dimen.lottie_animation_height)) / 2

                        // endY adds the horizontal gap to half the vertical gap, all in pixels
                        // from getDimension; with overlay 300x200 and animation 100x100, startX is
                        // 200, translateY is 50 and the view moves 250 px up.
                        val endY = startX + translateY
                        val animateToLeft =
                            BindingUpdateTask(host, 4)
                        val onStart: () -> Unit =
                            { AnimStartAction(0)() }

                        // Move the Lottie view up while shrinking it.
                        siriAnim?.let { lottieView ->
                            val animSet = AnimatorSet()
                            // Translation and both scales share one set, so they start together
                            // and run for the same second at a linear rate; scaling to 0.3 uses
                            // the view's pivot, which is its centre unless set otherwise.
                            animSet.playTogether(
                                ObjectAnimator.ofFloat(lottieView, "translationY", 0f, -endY),
                                ObjectAnimator.ofFloat(lottieView, "scaleX", 1f, 0.3f),
                                ObjectAnimator.ofFloat(lottieView, "scaleY", 1f, 0.3f)
                            )
                            animSet.duration = 1000L
                            animSet.interpolator = LinearInterpolator()
                            // The listener receives the start callback, the Lottie view, a
                            // BindingUpdateTask with 4 and the code 5.
                            animSet.addListener(
                                VisibilityAnimatorListener(
                                    onStart,
                                    lottieView,
                                    animateToLeft,
                                    5
                                )
                            )
                            animSet.start()
                        }
                    }
                }
            }

            2 -> {

                host.binding.apply {
                    textView2.text = host.getString(R.string.coins20_16)

                    ViewAnimations.animateIn(
                        view = textView2,
                        duration = 1000L,
                        action = StepAction(view, host, 4)
                    )
                }

            }

            3 -> {
                ViewAnimations.animateOut(
                    view = view,
                    host = StepAction(host, view, 3)
                )

            }

            4 -> {
                ViewAnimations.animateOut(
                    view = view,
                    duration = 1000L,
                    host = StepAction(host, view, 6)
                )
            }

            5 -> {

                host.binding.apply {

                    // If the binding has no frame4, this step does nothing and StepAction 7 is
                    // never scheduled, so the sequence stops here.
                    frame4?.let { frame ->
                        frame.setBackgroundColor(host.requireContext().getColor(android.R.color.transparent))

                        textView5.text = host.getString(R.string.coins20_26)

                        // Uses animateIn's default duration, unlike the 1000 ms fade-ins in the
                        // other branches of this class.
                        ViewAnimations.animateIn(view, action = StepAction(host, view, 7))
                    }
                }


            }

            6 -> {
                host.binding.apply {

                    textView2.text = host.getString(R.string.coins20_22)

                    ViewAnimations.animateIn(
                        view = textView2,
                        duration = 1000L,
                        action = StepAction(view, host, 5)
                    )
                }
            }

            else -> {
                // Every step above 6 lands here; it hands over StepAction 8, whose default branch
                // posts step 1 after 2.5 s.
                host.binding.apply {

                    textView2.text = host.getString(R.string.coins20_30)

                    ViewAnimations.animateIn(
                        view = textView2,
                        duration = 1000L,
                        action = StepAction(host, view, 8)
                    )
                }
            }
        }
    }
}
