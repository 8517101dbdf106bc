// Stand-in for Lottie's drawable internals, which the library keeps private and no registry serves under this
// name: a LottieDrawable with its progress lock N, its composition layer s and its animator e.
package com.airbnb.lottie

import com.airbnb.lottie.model.layer.CompositionLayer
import com.airbnb.lottie.utils.LottieValueAnimator
import java.util.concurrent.Semaphore

open class a_2 : LottieDrawable() {
    @JvmField
    val N = Semaphore(1)

    @JvmField
    var s: CompositionLayer? = null

    @JvmField
    val e = Animator()

    val L: AsyncUpdates
        get() = asyncUpdates

    /** The animator, whose a() is its absolute animated value. */
    class Animator : LottieValueAnimator() {
        fun a() = animatedValueAbsolute
    }
}
