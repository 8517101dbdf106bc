/*
 * Holds a mode 5 question row: icon shows the item's picture, and checkIcon appears only on the
 * selected question.
 */
package app.consultation

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import jp.co.tormedor.polaapp.R

class QuestionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val checkIcon: AppCompatImageView = view.findViewById(R.id.check_icon)
    val icon: AppCompatImageView = view.findViewById(R.id.icon)
}
