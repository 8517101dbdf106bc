// Stand-in for the KARTE SDK's in-app message window view, which no registry serves: b() adds it to window
// manager f, and g tells that it is being attached.
package io.karte.android.inappmessaging.internal.view

import android.content.Context
import android.view.WindowManager
import android.widget.FrameLayout

open class h_2(context: Context, @JvmField val f: WindowManager) : FrameLayout(context) {
    @JvmField
    var g = false

    open fun b() {
        f.addView(this, WindowManager.LayoutParams())
    }
}
