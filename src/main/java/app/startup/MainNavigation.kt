package app.startup

import android.content.Intent
import app.navigation.ExitScreen
import jp.co.tormedor.polaapp.activities.MainActivity
import jp.co.tormedor.polaapp.activities.StartActivity

class MainNavigation(
    val presenter: StartPresenter,
    val kind: Int
) : () -> Boolean {

    /**
     * kind 0 uses navigate. Any other kind hands the launch screen id and URL to MainActivity and
     * finishes the start screen.
     */
    override fun invoke(): Boolean {
        when (kind) {
            0 -> {
                val v = presenter.keyClass as StartActivity
                v.showErrorScreen(ExitScreen)
                return false
            }
            else -> {
                val v = presenter.keyClass as StartActivity
                val screenId = v.screenId
                val url = v.url
                val intent = Intent(v, MainActivity::class.java)
                intent.putExtra("pushScreenId", screenId)
                intent.putExtra("pushUrl", url)
                v.startActivity(intent)
                v.finish()
                return false
            }
        }
    }
}
