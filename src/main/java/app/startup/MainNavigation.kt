/*
 * A no-argument callback bound to a StartPresenter in which kind picks the step: kind 0 shows the
 * ExitScreen error screen, and any other kind starts MainActivity with the view's screenId and url
 * as extras and then finishes the view. Both paths return false.
 */
package app.startup

import android.content.Intent
import app.navigation.ExitScreen
import jp.co.tormedor.polaapp.activities.MainActivity

class MainNavigation(
    val presenter: StartPresenter,
    val kind: Int
) : () -> Boolean {

    override fun invoke(): Boolean {
        when (kind) {
            0 -> {
                presenter.view.showErrorScreen(ExitScreen)
                return false
            }
            else -> {
                val screenId = presenter.view.screenId
                val url = presenter.view.url
                val intent = Intent(presenter.view, MainActivity::class.java)
                intent.putExtra("pushScreenId", screenId)
                intent.putExtra("pushUrl", url)
                presenter.view.startActivity(intent)
                presenter.view.finish()
                return false
            }
        }
    }
}
