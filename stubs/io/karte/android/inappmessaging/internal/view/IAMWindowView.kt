// Stand-in for the KARTE SDK's in-app message window view, which no registry serves: addToWindow() adds it to its
// window manager, and attaching tells that it is being attached.
package io.karte.android.inappmessaging.internal.view

import android.content.Context
import android.view.WindowManager
import android.widget.FrameLayout

open class IAMWindowView(context: Context, @JvmField val windowManager: WindowManager) : FrameLayout(context) {
    @JvmField
    var attaching = false

    open fun addToWindow() {
        windowManager.addView(this, WindowManager.LayoutParams())
    }
}
