package jp.co.tormedor.polaapp.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * The scroll view of the consultation screen (fragment_consultation_parent).
 */
class NonScrollableScrollView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs)
