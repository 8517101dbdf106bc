/*
 * Reads one intent extra: index 0 gives the "Url" string, possibly null, and any other index gives
 * the "Title" int, default 0, cast unchecked to T.
 */
package app.ui.listeners

import jp.co.tormedor.polaapp.activities.WebActivity

class WebExtraProvider<T>(
    val activity: WebActivity,
    val index: Int
) : Function0<T> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        return when (index) {
            0 -> {
                activity.intent.getStringExtra("Url")

            }

            else -> {
                activity.intent.getIntExtra("Title", 0)

            }
        } as T
    }
}
