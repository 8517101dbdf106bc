/*
 * Takes a GifDrawable loaded by Glide and shows it on one of two screens chosen by mode. Mode 0
 * casts the owner to StartFragment, puts the GIF in its logo view and posts a delayed follow-up.
 * Any other mode casts the owner to WebContentFragment and uses the GIF as a card background that
 * loops without end. The owner must match the mode, or the cast throws ClassCastException.
 */
package app.consultation2

import android.graphics.drawable.Drawable
import app.tasks.DispatchRunnable
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ImageLoadTarget(private val owner: BaseFragment, private val mode: Int) : CustomTarget<GifDrawable>() {
    override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
        when (mode) {
            0 -> {
                val fragment = owner as StartFragment
                fragment.binding!!.gifLogoView.setImageDrawable(resource)

                // Mode 0 plays one loop, then runs DispatchRunnable 24 3500 ms later, posted on
                // the image view.
                resource.setLoopCount(1)
                resource.start()

                fragment.binding!!.gifLogoView.postDelayed(DispatchRunnable(24, fragment), 3500L)
            }
            else -> {
                val binding = (owner as WebContentFragment).binding
                with(binding.contentBinding) {
                    cardLayout.background = resource

                    resource.setLoopCount(GifDrawable.LOOP_FOREVER)
                    resource.start()
                }
            }
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        when (mode) {
            1 -> {}
            else -> {}
        }
    }
}
