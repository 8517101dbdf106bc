package app.handlers

import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.co.tormedor.polaapp.activities.MainActivity

/**
 * The main screen's tab listener: a tab tapped while on screen is marked reselected.
 */
class SelectionHandler(val owner: MainActivity) : BottomNavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        owner.selectedItemId = itemId
        if (owner.currentItemId == itemId) {
            owner.presenter.reselected = true
        }
        owner.presenter.onMenuItemClick(item.itemId)
        return true
    }
}
