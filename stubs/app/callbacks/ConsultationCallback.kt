// Stand-in for the menu callback half that AppEventHandler keeps, under an app name that no registry serves: told
// when the menu's mode changes. (Its item selection is the main screen's SelectionHandler.)
package app.callbacks

import androidx.appcompat.view.menu.MenuBuilder

interface ConsultationCallback {
    fun onModeChanged(token: MenuBuilder)
}
