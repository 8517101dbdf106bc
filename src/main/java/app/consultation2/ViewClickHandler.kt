/*
 * Click listener chosen by caseIndex: 0 reloads the owner's web view, and every other index opens
 * the same fixed URL through openUrl.
 */
package app.consultation2

import android.view.View

class ViewClickHandler(
    val owner: WebContentFragment,
    val caseIndex: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> {
                owner.reloadWebView()
            }
            1 -> {
                owner.openUrl("https://www.cosmetics.example/")
            }
            else -> {
                owner.openUrl("https://www.cosmetics.example/")
            }
        }
    }
}
