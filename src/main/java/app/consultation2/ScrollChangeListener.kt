package app.consultation2

import android.view.View
import android.view.ViewTreeObserver
import jp.co.tormedor.polaapp.R
import jp.co.tormedor.polaapp.activities.PolaContentsActivity
import kotlin.math.abs

class ScrollChangeListener(
    val caseIndex: Int,
    val target: Any,
) : ViewTreeObserver.OnScrollChangedListener {

    /**
     * Cases 0 and 1 cast target to WebContentFragment, others to PolaContentsActivity; a mismatch
     * throws ClassCastException.
     */
    override fun onScrollChanged() {
        when (caseIndex) {
            0 -> {
                val owner = target as WebContentFragment
                val url = owner.binding.webView.url
                if (url != null) {
                    owner.updateRefreshEnabled(url)
                }
            }
            1 -> {
                val owner = target as WebContentFragment
                val appBar = owner.binding.contentBinding.container
                val total = appBar.top + owner.binding.contentBinding.titleText.height + owner.binding.contentBinding.cardLayout.height + owner.resources.getDimensionPixelOffset(R.dimen.d16_base_length) * 2
                val scrollViewY = owner.binding.contentBinding.scrollView.scrollY

                // Distance the visible bottom of the scroll view has moved past the fixed content
                val distance: Int = (scrollViewY + owner.binding.contentBinding.scrollView.height - total)
                // Within the first 100 px past total the button fades in: distance 50 gives alpha 0.4,
                // distance 100 gives 0.8.
                if (distance in 1..100) {
                    owner.binding.contentBinding.bookSkinAnalysisButton1.visibility = View.VISIBLE
                    val alpha = (abs(distance) * 0.8f / 100f)
                    owner.binding.contentBinding.bookSkinAnalysisButton1.alpha = alpha
                } else {
                    // The button stays shown beyond 100 px and hides at zero or below.
                    owner.binding.contentBinding.bookSkinAnalysisButton1.visibility = if (distance > 100) View.VISIBLE else View.GONE
                    val child: View? = owner.binding.contentBinding.scrollView.getChildAt(0)
                    if (child != null) {
                        // Full opacity only once the child's bottom is on screen; otherwise 0.8,
                        // matching distance 100.
                        if (child.height > owner.binding.contentBinding.scrollView.height + owner.binding.contentBinding.scrollView.scrollY) {
                            owner.binding.contentBinding.bookSkinAnalysisButton1.alpha = 0.8f
                        } else {
                            owner.binding.contentBinding.bookSkinAnalysisButton1.alpha = 1f
                        }
                    }
                }
            }
            else -> {
                val activity = target as PolaContentsActivity
                val binding = activity.binding
                if (binding.webView != null) {
                    // Pull-to-refresh is allowed only while the web view sits at its top.
                    binding.refreshLayout.isEnabled = binding.webView!!.scrollY == 0
                }
            }
        }
    }
}
