/*
 * Maps the nine choices of the "skin_trouble_most" question to drawables and answer codes, with
 * lookups from a single code to its choice or its position. Both lookups fall back to the first
 * entry, so a caller cannot tell an unknown code apart from "01".
 */
package jp.co.tormedor.polaapp.models

import android.text.TextUtils
import jp.co.tormedor.polaapp.R

enum class QuestionOneEnum(var resId: Int, var questionCd: String, var answerNo: String) {
    CHOICE_ONE(resId = R.drawable.question_one_01, questionCd = "skin_trouble_most", answerNo = "01"),
    CHOICE_TWO(resId = R.drawable.question_one_02, questionCd = "skin_trouble_most", answerNo = "02"),
    CHOICE_THREE(resId = R.drawable.question_one_03, questionCd = "skin_trouble_most", answerNo = "03"),
    CHOICE_FOUR(resId = R.drawable.question_one_04, questionCd = "skin_trouble_most", answerNo = "04"),
    CHOICE_FIVE(resId = R.drawable.question_one_05, questionCd = "skin_trouble_most", answerNo = "05"),
    CHOICE_SIX(resId = R.drawable.question_one_06, questionCd = "skin_trouble_most", answerNo = "06"),
    CHOICE_SEVEN(resId = R.drawable.question_one_07, questionCd = "skin_trouble_most", answerNo = "07"),
    CHOICE_EIGHT(resId = R.drawable.question_one_08, questionCd = "skin_trouble_most", answerNo = "08"),
    CHOICE_NINE(resId = R.drawable.question_one_09, questionCd = "skin_trouble_most", answerNo = "09");

    companion object {
        /**
         * Returns CHOICE_ONE when no answerNo matches, for example for "10".
         */
        fun getTypeByAnswerNo(no: String): QuestionOneEnum {
            for (choice: QuestionOneEnum in values()) {
                if (TextUtils.equals(no, choice.answerNo)) {
                    return choice
                }
            }

            return CHOICE_ONE
        }

        /**
         * Returns the zero-based enum position of the match, so "05" gives 4; a miss also yields
         * 0.
         */
        fun getTypeIndexByAnswerNo(no: String): Int {

            var index = 0

            for (item in values()) {
                if (TextUtils.equals(no, item.answerNo)) {
                    return index
                }
                index++
            }

            return 0

        }
    }
}
