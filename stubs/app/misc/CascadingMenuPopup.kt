// Stand-in for appcompat's cascading menu popup, which the library keeps package-private and no registry serves:
// the handler that runs its hover tasks and the menus it shows, in order.
package app.misc

import android.os.Handler
import android.os.Looper
import androidx.appcompat.view.menu.MenuBuilder

class CascadingMenuPopup {
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmField
    val entries = mutableListOf<Entry>()

    /** A menu on show. */
    class Entry(@JvmField val menu: MenuBuilder)
}
