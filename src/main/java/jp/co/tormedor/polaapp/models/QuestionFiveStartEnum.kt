/*
 * Maps each weekday label to a drawable and a two-digit answer number for the "start_date"
 * question. The lookups walk the constants from MON to SUN, and each single-value lookup returns
 * MON's data when no constant matches.
 */
package jp.co.tormedor.polaapp.models

import android.text.TextUtils
import jp.co.tormedor.polaapp.R

enum class QuestionFiveStartEnum(var resId: Int, var weekLabel: String, var questionCd: String, var answerNo: String) {
    MON(R.drawable.question_five_start_01, "月曜日", "start_date", "01"),
    TUE(R.drawable.question_five_start_02, "火曜日", "start_date", "02"),
    WED(R.drawable.question_five_start_03, "水曜日", "start_date", "03"),
    THU(R.drawable.question_five_start_04, "木曜日", "start_date", "04"),
    FRI(R.drawable.question_five_start_05, "金曜日", "start_date", "05"),
    SAT(R.drawable.question_five_start_06, "土曜日", "start_date", "06"),
    SUN(R.drawable.question_five_start_07, "日曜日", "start_date", "07");

    companion object {
        /**
         * An unknown label falls back to MON's drawable instead of failing.
         */
        fun getResIdByWeekLabel(selectLabel: String): Int {
            var resId = QuestionFiveStartEnum.MON.resId
            for (day in QuestionFiveStartEnum.values()) {
                if (TextUtils.equals(day.weekLabel, selectLabel) ) {
                    resId = day.resId
                    break
                }
            }
            return resId
        }

        /**
         * Gives the labels a user could still pick besides the given one, keeping MON to SUN
         * order. For example, FRI's label leaves six labels, and a label matching nothing leaves
         * all seven.
         */
        fun getWeekLabels(selectLabel: String): List<String> {
            return QuestionFiveStartEnum.values().filter {
                return@filter !TextUtils.equals(selectLabel, it.weekLabel)
            }.map {
                it.weekLabel
            }
        }

        /**
         * Example: TUE's label yields "02", and any label matching no constant yields MON's "01"
         * instead of failing.
         */
        fun getAnswerNo(selectLabel: String): String {
            var answerNo = QuestionFiveStartEnum.MON.answerNo
            for (day in QuestionFiveStartEnum.values()) {
                if (TextUtils.equals(selectLabel, day.weekLabel)) {
                    answerNo = day.answerNo
                    break
                }
            }
            return answerNo
        }

        /**
         * Inverse of getAnswerNo: "03" gives WED's label, while a number outside "01" to "07"
         * falls back to MON's label.
         */
        fun getWeekLabelByAnswerNo(no: String): String {
            var answerText = QuestionFiveStartEnum.MON.weekLabel
            for (day in QuestionFiveStartEnum.values()) {
                if (TextUtils.equals(day.answerNo, no)) {
                    answerText = day.weekLabel
                    break
                }
            }
            return answerText
        }
    }
}
