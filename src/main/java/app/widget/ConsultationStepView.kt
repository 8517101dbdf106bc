package app.widget

import android.content.Context
import android.widget.FrameLayout

/** One cell of the consultation's fourth question; it holds an item_consultation_step_4. */
class ConsultationStepView(context: Context) : FrameLayout(context)
