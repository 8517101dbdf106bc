package app.ui.listeners

import jp.co.tormedor.polaapp.activities.StartActivity

class StartActivityTask(
    val activity: StartActivity,
    val index: Int
) : Runnable {
    override fun run() {
        // Both branches call checkMaintenance(), so the value of index never changes what happens.
        when (index) {
            0 -> {
                activity.presenter.checkMaintenance()

            }

            else -> {
                activity.presenter.checkMaintenance()

            }
        }
    }
}
