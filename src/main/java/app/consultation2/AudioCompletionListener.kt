/*
 * When playback completes, fades out frame1 of the owner fragment's binding, passing
 * BindingUpdateTask with index 1 as the host.
 */
package app.consultation2

import android.media.MediaPlayer
import app.animation.ViewAnimations

class AudioCompletionListener(private val owner: ConsultationFragment) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(player: MediaPlayer?) {
        owner.binding.apply {
            ViewAnimations.animateOut(
                view = frame1,
                host = BindingUpdateTask(owner, 1)
            )
        }
    }
}
