package app.consultation2

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.View
import app.callbacks.AnimatorDispatcher
import app.ui.ViewAnimations
import jp.co.tormedor.polaapp.R

/**
 * Runs one deferred UI step on ConsultationFragment; kind picks the branch, and any kind above 5
 * falls through to the video branch.
 */
class BindingUpdateTask(
    private val owner: ConsultationFragment,
    private val kind: Int
): kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                ViewAnimations.fadeIn(
                    owner.binding.included2.linear3
                )
                ViewAnimations.fadeIn(
                    owner.binding.included2.textView3
                )
                ViewAnimations.fadeIn(
                    owner.binding.included2.textView4
                )
            }
            1 -> {
                // When layoutCompleteView is null the whole branch is skipped, so no listener is
                // attached and no click handler is set.
                owner.binding.layoutCompleteView?.let {
                    it.visibility = View.VISIBLE
                    // A repeat count of -1 makes the animation loop with no end count.
                    owner.binding.lottie1.repeatCount = -1  // infinite
                    owner.binding.lottie1.d()
                    owner.binding.lottie1.k.e.addUpdateListener(    AnimatorDispatcher(
                        4,
                        owner
                    ))
                    owner.binding.textView1.setOnClickListener(ConsultationClickListener(
                        owner,
                        6
                    ))
                }
            }
            2 -> {
                owner.binding.layoutConsultationIntroduction.setVisibility(View.GONE)
                owner.binding.layoutConsultationStart.setVisibility(View.VISIBLE)
            }
            3 -> {
                // Removes every update listener, including the AnimatorDispatcher added in branch
                // 1, so that k.M is the only one left.
                owner.binding.lottie1.k.e.removeAllUpdateListeners()
                owner.binding.lottie1.k.e.addUpdateListener(owner.binding.lottie1.k.M)
                owner.binding.lottie1.e()
                ViewAnimations.fadeIn(
                    owner.binding.linear2
                )
            }
            4 -> {
                owner.binding.siriAnim.setVisibility(View.GONE)
                ViewAnimations.animateView(owner.binding.included1.frame)
                owner.binding.siriSmallAnim.setVisibility(View.VISIBLE)
                owner.binding.layoutConsultationStart.setVisibility(View.VISIBLE)
                owner.setupQuestionOne()

            }
            5 -> {
                // Waits 500 ms on containerView before running DelayedRunnable kind 2.
                owner.binding.containerView.postDelayed(DelayedRunnable(
                    owner,
                    2
                ), 500)
            }
            else -> {
                // A null carteFinishView skips all of the video setup below.
                owner.binding.carteFinishView?.let { carteFinishView ->
                    val videoUri = Uri.parse(
                        "android.resource://" + owner.requireContext().getPackageName() + "/" + R.raw.onbording_1
                    )
                    carteFinishView.setVisibility(View.VISIBLE)

                    // Read the video dimensions
                    val retriever = MediaMetadataRetriever()
                    retriever.setDataSource(owner.requireContext(), videoUri)
                    // A missing metadata key gives 0 for that dimension.
                    val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt() ?: 0
                    val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt() ?: 0

                    // Get device screen width
                    val displayMetrics = owner.resources.displayMetrics
                    val screenWidth = displayMetrics.widthPixels

                    // Set the video view height to match the video's aspect ratio and screen width
                    val aspectRatioHeight = screenWidth * height / width
                    val layoutParams = owner.binding.videoView.layoutParams
                    layoutParams.height = aspectRatioHeight
                    owner.binding.videoView.layoutParams = layoutParams

                    owner.binding.videoView.setVideoURI(videoUri)
                    owner.binding.textView5.text = owner.getString(R.string.consultation_onbording_info)
                    ViewAnimations.fadeIn(
                        owner.binding.textView5,
                        endAction = FadeCallback(
                            owner,
                            owner.binding.textView5,
                            1
                        )
                    )
                    // When playback ends, control passes to AudioCompletionListener.
                    owner.binding.videoView.setOnCompletionListener( AudioCompletionListener(
                        owner
                    ))
                }
            }
        }
    }
}
