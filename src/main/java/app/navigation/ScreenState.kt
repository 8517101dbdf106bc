package app.navigation

import java.io.Serializable

/**
 * What the start screen shows instead of the main screen: the server's maintenance notice, the
 * update request, or the member card when the server can't be reached.
 */
sealed class ScreenState : Serializable

/** The maintenance notice: its title and body, as the server gives them. */
data class TitledInfo(val title: String, val description: String) : ScreenState()

/** The app is older than the server accepts: it asks for an update. */
object ExitScreen : ScreenState() {
    private fun readResolve(): Any = ExitScreen
}

/** The member card of [memberId], shown offline. */
data class BarcodeState(val memberId: String) : ScreenState()
