/*
 * Maps the id of a tapped control on UserSelectFragment to a UserSelectRunnable action and passes
 * it to ClickGuard.perform. The two numberings differ: click id 0 (transfer) becomes runnable
 * action 2, and any id above 5 falls through to action 4. Both when blocks must therefore be
 * changed together.
 */
package app.consultation2

import android.view.View
import app.click.ClickGuard

class UserSelectClickListener(private val owner: UserSelectFragment, private val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionId) {
            0 -> { // Transfer
                ClickGuard.perform(UserSelectRunnable(owner, 2))
            }
            1 -> { // Join
                ClickGuard.perform(UserSelectRunnable(owner, 1))
            }
            2 -> { // Login
                ClickGuard.perform(UserSelectRunnable(owner, 5))
            }
            3 -> { // Support program
                ClickGuard.perform(UserSelectRunnable(owner, 6))
            }
            4 -> { // facebook
                ClickGuard.perform(UserSelectRunnable(owner, 0))
            }
            5 -> { // instagram
                ClickGuard.perform(UserSelectRunnable(owner, 3))
            }
            else -> { // Youtube
                ClickGuard.perform(UserSelectRunnable(owner, 4))
            }
        }
    }
}
