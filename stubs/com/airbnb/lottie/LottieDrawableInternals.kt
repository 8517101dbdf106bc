// Stand-in for Lottie's drawable internals, which the library keeps private and no registry serves: a
// LottieDrawable with its progress lock, its composition layer and its animator.
package com.airbnb.lottie

import com.airbnb.lottie.model.layer.CompositionLayer
import com.airbnb.lottie.utils.LottieValueAnimator
import java.util.concurrent.Semaphore

open class LottieDrawableInternals : LottieDrawable() {
    @JvmField
    val setProgressDrawLock = Semaphore(1)

    @JvmField
    var compositionLayer: CompositionLayer? = null

    @JvmField
    val animator = LottieValueAnimator()
}
