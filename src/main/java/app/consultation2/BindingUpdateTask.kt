/*
 * Runs one step of ConsultationFragment's onboarding and question UI, picked by kind, as a
 * no-argument task that can be posted to a view. Each branch works on the fragment's binding
 * views, and several hand control on to other classes: branch 1 hooks an AnimatorDispatcher and a
 * ConsultationClickListener, branch 5 schedules a QuestionnaireTask, and the last branch prepares
 * the onboarding video with a StepAction and an AudioCompletionListener. The step order is driven
 * by whoever posts these tasks.
 */
package app.consultation2

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.View
import app.callbacks.AnimatorDispatcher
import app.animation.ViewAnimations
import com.airbnb.lottie.LottieDrawable
import jp.co.tormedor.polaapp.R

class BindingUpdateTask(
    private val owner: ConsultationFragment,
    private val kind: Int
): () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Reveals the answer row and both answer buttons of the second included layout.
                ViewAnimations.animateIn(
                    owner.binding.included2.linear3
                )
                ViewAnimations.animateIn(
                    owner.binding.included2.yesButton
                )
                ViewAnimations.animateIn(
                    owner.binding.included2.noButton
                )
            }
            1 -> {
                // When linear1 is null the whole branch is skipped, so no listener is attached and
                // no click handler is set.
                owner.binding.linear1?.let {
                    it.visibility = View.VISIBLE
                    // INFINITE makes lottie1 loop, so the update listener added next keeps
                    // receiving frames until it is removed.
                    owner.binding.lottie1.repeatCount = LottieDrawable.INFINITE
                    owner.binding.lottie1.playAnimation()
                    owner.binding.lottie1.addAnimatorUpdateListener(    AnimatorDispatcher(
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
                // Swaps the frame2 overlay for the consultation start layout; GONE also frees the
                // space frame2 took.
                owner.binding.frame2.setVisibility(View.GONE)
                owner.binding.layoutConsultationStart.setVisibility(View.VISIBLE)
            }
            3 -> {
                // Removes every update listener, including the AnimatorDispatcher added in branch
                // 1; the drawable's own progress listener stays.
                owner.binding.lottie1.removeAllUpdateListeners()
                owner.binding.lottie1.resumeAnimation()
                ViewAnimations.animateIn(
                    owner.binding.linear2
                )
            }
            4 -> {
                // Unlike branch 2, frame2 is hidden with an animation here, and the small
                // animation replaces the full one before setupQuestionOne builds the first
                // question.
                owner.binding.siriAnim.setVisibility(View.GONE)
                ViewAnimations.animateOut(owner.binding.frame2)
                owner.binding.siriSmallAnim.setVisibility(View.VISIBLE)
                owner.binding.layoutConsultationStart.setVisibility(View.VISIBLE)
                owner.setupQuestionOne()

            }
            5 -> {
                // Waits 500 ms on frame3 before running QuestionnaireTask kind 2.
                owner.binding.frame3.postDelayed(QuestionnaireTask(
                    owner,
                    2
                ), 500)
            }
            else -> {
                // A null frame1 skips all of the video setup below.
                owner.binding.frame1?.let { carteFinishView ->
                    val videoUri = Uri.parse(
                        "android.resource://" + owner.requireContext().getPackageName() + "/" + R.raw.onbording_1
                    )
                    carteFinishView.setVisibility(View.VISIBLE)

                    // Read the video dimensions
                    val retriever = MediaMetadataRetriever()
                    retriever.setDataSource(owner.requireContext(), videoUri)
                    // A missing width or height value falls back to 0; toInt throws if the
                    // metadata string is not numeric.
                    val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt() ?: 0
                    val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt() ?: 0
                    // The retriever is released right after the two reads, before any view is
                    // resized.
                    retriever.release()

                    // Get device screen width
                    val displayMetrics = owner.resources.displayMetrics
                    val screenWidth = displayMetrics.widthPixels

                    // Set the video view height to match the video's aspect ratio and screen width
                    val aspectRatioHeight = screenWidth * height / width
                    val layoutParams = owner.binding.videoView.layoutParams
                    layoutParams.height = aspectRatioHeight
                    owner.binding.videoView.layoutParams = layoutParams

                    // This branch sets the video source but does not call start itself; the
                    // completion listener attached below runs when playback ends.
                    owner.binding.videoView.setVideoURI(videoUri)
                    owner.binding.textView5.text = owner.getString(R.string.consultation_onbording_info)
                    // StepAction kind 1 is passed as the animation's action, so the next
                    // onboarding step follows textView5's entrance.
                    ViewAnimations.animateIn(
                        owner.binding.textView5,
                        action = StepAction(
                            owner,
                            owner.binding.textView5,
                            1
                        )
                    )
                    owner.binding.videoView.setOnCompletionListener( AudioCompletionListener(
                        owner
                    ))
                }
            }
        }
    }
}
