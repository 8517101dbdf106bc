/*
 * Reads one value from MemberCardFragment's arguments, chosen by kind; arguments!! throws when the
 * fragment has no arguments, while a missing key yields null.
 */
package app.consultation2

import app.navigation.ScreenState

class ArgumentReader(
    private val owner: MemberCardFragment,
    private val kind: Int
): () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return owner.arguments!!.get("InvalidAppState") as ScreenState?
            }
            else -> {
                return owner.arguments!!.get("fromMainScreen") as Boolean?
            }
        }
    }
}
