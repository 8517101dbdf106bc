package jp.co.tormedor.polaapp.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Holds the rows of the consultation's fourth question (fragment_consultation_parent).
 */
class ConsultationFourParentView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
