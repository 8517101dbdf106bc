/*
 * Supplies pages to a ViewPager from one of two page sets chosen by adapterType: 0 gives three
 * help pages, any other value gives two intro pages. instantiateItem inflates a page View, adds it
 * to the container, and returns that same View as the page key. isViewFromObject compares views
 * against that key by equality, and destroyItem casts it back and removes it. Building and
 * removing pages happens in private top-level functions that switch on position.
 */
package app.consultation

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import android.view.ViewGroup
import com.google.android.material.imageview.ShapeableImageView
import jp.co.tormedor.polaapp.R
import androidx.viewpager.widget.PagerAdapter

/**
 * adapterType is fixed at construction, so an instance never changes its page count or page set.
 */
class IntroPagerAdapter(
    val adapterType: Int
) : PagerAdapter() {
    override fun getCount(): Int {
        return when (adapterType) {
            0 -> {
                3
            }
            else -> {
                2
            }
        }
    }
    /**
     * Both branches use the same test, because instantiateItem returns the page View as its key.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return when (adapterType) {
            0 -> {
                view == `object`
            }
            else -> {
                view == `object`
            }
        }
    }
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return when (adapterType) {
            0 -> instantiateHelpPage(
                container,
                position
            )
            else -> instantiateConsultationIntroPage(
                container,
                position
            )
        }
    }
    /**
     * Removes the View that instantiateItem added, since the key object is that View.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        when (adapterType) {
            0 -> destroyHelpPage(
                container,
                `object`
            )
            else -> destroyConsultationIntroPage(
                container,
                `object`
            )
        }
    }
}

private fun instantiateHelpPage(
    container: ViewGroup,
    position: Int
): View {
    // attachToRoot is false, so the layout params come from the container while the View is added
    // explicitly on the next line; PagerAdapter expects instantiateItem to add the page itself.
    val view = LayoutInflater.from(container.context).inflate(R.layout.item_intro, container, false)
    container.addView(view)
    val image = view.findViewById<AppCompatImageView>(R.id.intro_image)
    val title = view.findViewById<AppCompatTextView>(R.id.description)
    val description = view.findViewById<AppCompatTextView>(R.id.description_2)
    val number = view.findViewById<AppCompatTextView>(R.id.number)
    val highlight = view.findViewById<AppCompatTextView>(R.id.highlight)

    // Position 2 and any higher position fall into the else branch and show the third help page.
    // Only the second page shows the highlight; the other branches hide it explicitly.
    when (position) {
        0 -> {
            image.setImageResource(R.drawable.img_image_value)
            title.text = container.context.getString(R.string.consultation_help_title_1)
            description.text = container.context.getString(R.string.consultation_help_description_1)
            number.text = container.context.getString(R.string.consultation_help_number_1)
            highlight.visibility = View.GONE
        }

        1 -> {
            image.setImageResource(R.drawable.img_point)
            title.text = container.context.getString(R.string.consultation_help_title_2)
            description.text = container.context.getString(R.string.consultation_help_description_2)
            number.text = container.context.getString(R.string.consultation_help_number_2)
            highlight.visibility = View.VISIBLE
        }

        else -> {
            image.setImageResource(R.drawable.img_experts)
            title.text = container.context.getString(R.string.consultation_help_title_3)
            description.text = container.context.getString(R.string.consultation_help_description_3)
            number.text = container.context.getString(R.string.consultation_help_number_3)
            highlight.visibility = View.GONE
        }
    }
    return view
}

/**
 * The cast to View works only because instantiateHelpPage returns the View it added.
 */
private fun destroyHelpPage(container: ViewGroup, `object`: Any) {
    container.removeView(`object` as View)
}

private fun instantiateConsultationIntroPage(
    container: ViewGroup,
    position: Int
): View {
    val view =
        LayoutInflater.from(container.context).inflate(R.layout.item_consultation_intro, container, false)
    val image = view.findViewById<ShapeableImageView>(R.id.consultation_intro_image)
    // Position 0 gets the purple background, and every later position gets the yellow one.
    if (position == 0) {
        image.setImageResource(R.drawable.bg_purple_rounded_8_solid)
    } else {
        image.setImageResource(R.drawable.bg_yellow_rounded_8_solid)
    }
    container.addView(view)
    return view
}

/**
 * Removes the page the same way destroyHelpPage does, relying on the key being the added View.
 */
private fun destroyConsultationIntroPage(container: ViewGroup, `object`: Any) {
    container.removeView(`object` as View)
}
