// Stand-in for a library animation host under an app name that no registry serves: the view it animates, whose
// parent is redrawn on each frame.
package app.animation

import android.view.View

interface AnimationHost {
    val hostView: View
}
