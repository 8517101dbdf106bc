/*
 * Toggles a view's visibility around an animation and runs caller callbacks. On start it shows the
 * view in every mode except gone, invisible, toast and location request, then runs startAction. On
 * end it runs endAction and, in the gone or invisible modes, then hides the view.
 */
package app.links

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

class VisibilityAnimatorListener(
  private val view: View?,
  private val startAction: () -> Unit,
  private val endAction: () -> Unit,
  private val mode: Int,
) : AnimatorListenerAdapter() {

  /**
   * Takes the first two parameters in swapped order and delegates to the primary constructor.
   */
  constructor(
    startAction: () -> Unit,
    view: View?,
    endAction: () -> Unit,
    mode: Int,
  ) : this(view, startAction, endAction, mode)

  override fun onAnimationStart(animation: Animator) {
    when (mode) {
      MODE_GONE, MODE_INVISIBLE, MODE_TOAST, MODE_REQUEST_LOCATION -> {}
      else -> {
        // MODE_SHOW and unlisted modes need a non-null view here; a null view throws before
        // startAction runs.
        view!!.isVisible = true
      }
    }
    startAction()
  }

  override fun onAnimationEnd(animation: Animator) {
    when (mode) {
      MODE_GONE -> {
        if (view != null) {
          endAction()
          view.isGone = true
        }
      }
      MODE_INVISIBLE -> {
        if (view != null) {
          endAction()
          view.isInvisible = true
        }
      }
      else -> {
        // In every mode endAction is skipped when view is null, while startAction always runs.
        if (view != null) {
          endAction()
        }
      }
    }
  }

  companion object {
    const val MODE_GONE = 1
    const val MODE_INVISIBLE = 2
    const val MODE_REQUEST_LOCATION = 3
    const val MODE_SHOW = 4
    const val MODE_TOAST = 5
  }
}
