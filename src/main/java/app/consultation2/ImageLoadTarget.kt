package app.consultation2

import app.drawable.AnimatedDrawable
import app.image.ResourceTarget

/**
 * Mode 0 needs the owner to be a StartFragment and any other mode a WebContentFragment. A mismatch
 * throws ClassCastException.
 */
class ImageLoadTarget(private val owner: BaseFragment, private val mode: Int) : ResourceTarget<AnimatedDrawable>() {
    override fun onReady(resource: AnimatedDrawable) {
        when (mode) {
            0 -> {
                val fragment = owner as StartFragment
                fragment.binding.layoutIndex.setImageDrawable(resource)

                // Mode 0 plays one loop, then calls onAnimationFinished 3500 ms later, posted on
                // the image view.
                resource.setLoopCount(1)
                resource.start()

                fragment.binding.layoutIndex.postDelayed(fragment::onAnimationFinished, 3500L)
            }
            else -> {
                val binding = (owner as WebContentFragment).binding
                with(binding.contentBinding) {
                    backgroundLayout.background = resource

                    resource.setLoopCount(-1)
                    resource.start()
                }
            }
        }
    }

    override fun onCleared() {
        when (mode) {
            1 -> {}
            else -> {}
        }
    }
}
