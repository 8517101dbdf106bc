// appcompat's menu-item hover listener under the app name and method names that AppEventHandler gives it: a
// MenuItemHoverListener whose calls go to onHoverEnter and onHoverExit.
package app.network.adapter

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.MenuItemHoverListener

interface ItemHoverListener : MenuItemHoverListener {
    fun onHoverEnter(token: MenuBuilder, listener: MenuItem)

    fun onHoverExit(token: MenuBuilder, listener: MenuItem)

    override fun onItemHoverEnter(menu: MenuBuilder, item: MenuItem) = onHoverEnter(menu, item)

    override fun onItemHoverExit(menu: MenuBuilder, item: MenuItem) = onHoverExit(menu, item)
}
