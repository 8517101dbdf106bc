// Stand-in for the menu callback half that AppEventHandler keeps (appcompat's MenuBuilder.Callback without its item
// selection, which is the main screen's SelectionHandler): told when the menu's mode changes.
package app.callbacks

import androidx.appcompat.view.menu.MenuBuilder

interface MenuModeCallback {
    fun onMenuModeChange(menu: MenuBuilder)
}
