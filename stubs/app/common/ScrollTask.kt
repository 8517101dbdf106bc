// Stand-in for the cascading menu popup's hover task, which appcompat keeps private, under an app name that no
// registry serves: it closes the menu shown after the hovered one and opens the hovered item's submenu.
package app.common

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import app.misc.ConsultationItemCallback

@Suppress("UNUSED_PARAMETER")
class ScrollTask(
    owner: Any,
    private val next: ConsultationItemCallback.Entry?,
    private val item: MenuItem,
    private val menu: MenuBuilder,
    kind: Int,
) : Runnable {
    override fun run() {
        next?.adapter?.close(false)
        if (item.isEnabled && item.hasSubMenu()) {
            menu.performItemAction(item, 4)
        }
    }
}
