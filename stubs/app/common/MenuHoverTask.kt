// Stand-in for the cascading menu popup's hover task, which appcompat keeps private and no registry serves: it
// closes the menu shown after the hovered one and opens the hovered item's submenu.
package app.common

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import app.misc.CascadingMenuPopup

@Suppress("UNUSED_PARAMETER")
class MenuHoverTask(
    owner: Any,
    private val next: CascadingMenuPopup.Entry?,
    private val item: MenuItem,
    private val menu: MenuBuilder,
    kind: Int,
) : Runnable {
    override fun run() {
        next?.menu?.close(false)
        if (item.isEnabled && item.hasSubMenu()) {
            menu.performItemAction(item, 4)
        }
    }
}
