package app.ui.listeners

import jp.co.tormedor.polaapp.activities.StartActivity

class StartActivityTask(
    val activity: StartActivity,
    val index: Int
) : Runnable {
    override fun run() {
        // Both branches call proceed(), so the value of index never changes what happens.
        when (index) {
            0 -> {
                activity.presenter.proceed()

            }

            else -> {
                activity.presenter.proceed()

            }
        }
    }
}
