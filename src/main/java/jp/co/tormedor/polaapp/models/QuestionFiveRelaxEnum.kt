/*
 * Maps each weekday label to a drawable and a two-digit answer number for the "relax_date"
 * question. The lookups scan the constants in declaration order, and the single-value ones fall
 * back to MON when nothing matches.
 */
package jp.co.tormedor.polaapp.models

import android.text.TextUtils
import jp.co.tormedor.polaapp.R

enum class QuestionFiveRelaxEnum(var resId: Int, var weekLabel: String, var questionCd: String, var answerNo: String) {
    MON(R.drawable.question_five_relax_01, "月曜日", "relax_date", "01"),
    TUE(R.drawable.question_five_relax_02, "火曜日", "relax_date", "02"),
    WED(R.drawable.question_five_relax_03, "水曜日", "relax_date", "03"),
    THU(R.drawable.question_five_relax_04, "木曜日", "relax_date", "04"),
    FRI(R.drawable.question_five_relax_05, "金曜日", "relax_date", "05"),
    SAT(R.drawable.question_five_relax_06, "土曜日", "relax_date", "06"),
    SUN(R.drawable.question_five_relax_07, "日曜日", "relax_date", "07");

    companion object {
        /**
         * An unknown label falls back to MON's drawable instead of failing.
         */
        fun getResIdByWeekLabel(selectLabel: String): Int {
            var resId = QuestionFiveRelaxEnum.MON.resId
            for (day in QuestionFiveRelaxEnum.values()) {
                if (TextUtils.equals(day.weekLabel, selectLabel) ) {
                    resId = day.resId
                    break
                }
            }
            return resId
        }

        /**
         * Returns every label except the given one, in MON to SUN order. Passing THU's label gives
         * six labels, and an unknown label gives all seven.
         */
        fun getWeekLabels(selectLabel: String): List<String> {
            return QuestionFiveRelaxEnum.values().filter {
                return@filter !TextUtils.equals(selectLabel, it.weekLabel)
            }.map {
                it.weekLabel
            }
        }

        /**
         * Example: SAT's label yields "06", while a label that matches no constant yields MON's
         * "01" rather than an error.
         */
        fun getAnswerNo(selectLabel: String): String {
            var answerNo = QuestionFiveRelaxEnum.MON.answerNo
            for (day in QuestionFiveRelaxEnum.values()) {
                if (TextUtils.equals(selectLabel, day.weekLabel)) {
                    answerNo = day.answerNo
                    break
                }
            }
            return answerNo
        }

        /**
         * Reverse of getAnswerNo: "07" gives SUN's label, while an unmatched number such as "08"
         * falls back to MON's label.
         */
        fun getWeekLabelByAnswerNo(no: String): String {
            var answerText = QuestionFiveRelaxEnum.MON.weekLabel
            for (day in QuestionFiveRelaxEnum.values()) {
                if (TextUtils.equals(day.answerNo, no)) {
                    answerText = day.weekLabel
                    break
                }
            }
            return answerText
        }
    }
}
