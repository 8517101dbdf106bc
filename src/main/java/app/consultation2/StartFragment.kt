/*
 * Builds the start screen: inflates the layout, confirms that three required child views exist,
 * and keeps two of them in a MultiPurposeHolder stored in binding. When the view is created it
 * takes the host StartActivity's presenter, clears that presenter's ready and pending flags,
 * starts loading an animated GIF background, and then resumes the activity's image requests.
 * Destroying the view pauses those requests again.
 */
package app.consultation2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import app.databinding.MultiPurposeHolder
import app.startup.StartPresenter
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import jp.co.tormedor.polaapp.R
import jp.co.tormedor.polaapp.activities.StartActivity

class StartFragment : BaseFragment() {

    /**
     * Set in onViewCreated, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var presenter : StartPresenter

    /**
     * Null until onCreateView has found all three required views.
     */
    var binding: MultiPurposeHolder? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_start, container, false)
        // Tracks the id of the view being looked up so a missing one can be reported by name
        var missingId = R.id.gif_logo
        // The views are checked in order: gif_logo, logo_image, then progress_bar. If logo_image
        // is absent, missingId still holds logo_image when the checks fall through, so the
        // exception names that view.
        val animatedBg = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.gif_logo)
        if (animatedBg != null) {
            missingId = R.id.logo_image
            // logo_image is only checked for presence and is not kept in the holder.
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.logo_image) != null) {
                missingId = R.id.progress_bar
                val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar)
                if (progressBar != null) {
                    // Assumes the layout root is a RelativeLayout; any other root throws
                    // ClassCastException.
                    val root = view as RelativeLayout
                    binding = MultiPurposeHolder(root, animatedBg, progressBar)
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onDestroyView() {
        (activity as? StartActivity)?.requestManager()?.pauseRequests()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws ClassCastException if the host is not a StartActivity.
        presenter = (requireActivity() as StartActivity).presenter
        presenter.ready = false
        presenter.pending = false

        // Loads the background as a GIF into an ImageLoadTarget bound to this fragment.
        Glide.with(this).asGif().load(R.drawable.preconsultation_back)
            .into(ImageLoadTarget(this, 0))

        (activity as? StartActivity)?.requestManager()?.resumeRequests()
    }

}
