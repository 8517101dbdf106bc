// Stand-ins for material's text-field end-icon delegates, which the library keeps package-private (no registry
// serves these): only the members the code calls.
package app.callbacks

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText

/** The clear-text and dropdown delegates: the icon view that fades, its click, the dropdown's field and state. */
interface EndIconDelegate {
    val targetView: View
    val autoCompleteView: AutoCompleteTextView
    var dropdownShowing: Boolean

    fun handleClick()

    fun setEndIconChecked(checked: Boolean)
}

/** The clear-text delegate's icon animation. */
interface ClearTextIconAnimator {
    fun animateIcon(show: Boolean)
}

/** The clear-text delegate: its field, and the icon state it refreshes. */
interface ClearTextEndIconDelegate {
    val editText: EditText?

    fun refreshState()
}

/** The password-toggle delegate: its field, and the icon state it refreshes. */
interface PasswordToggleEndIconDelegate {
    val passwordField: EditText?

    fun refreshState()
}
