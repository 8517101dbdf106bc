/*
 * Maps the nine choices of the "lifecycle" question to drawables and answer codes. The single-code
 * lookup returns one choice and falls back to CHOICE_ONE, while the index lookup takes a list of
 * codes, so several selections can be restored at once.
 */
package jp.co.tormedor.polaapp.models

import android.text.TextUtils
import jp.co.tormedor.polaapp.R

enum class QuestionTwoEnum(var resId: Int, var questionCd: String, var answerNo: String) {
    CHOICE_ONE(resId = R.drawable.question_two_01, questionCd = "lifecycle", answerNo = "01"),
    CHOICE_TWO(resId = R.drawable.question_two_02, questionCd = "lifecycle", answerNo = "02"),
    CHOICE_THREE(resId = R.drawable.question_two_03, questionCd = "lifecycle", answerNo = "03"),
    CHOICE_FOUR(resId = R.drawable.question_two_04, questionCd = "lifecycle", answerNo = "04"),
    CHOICE_FIVE(resId = R.drawable.question_two_05, questionCd = "lifecycle", answerNo = "05"),
    CHOICE_SIX(resId = R.drawable.question_two_06, questionCd = "lifecycle", answerNo = "06"),
    CHOICE_SEVEN(resId = R.drawable.question_two_07, questionCd = "lifecycle", answerNo = "07"),
    CHOICE_EIGHT(resId = R.drawable.question_two_08, questionCd = "lifecycle", answerNo = "08"),
    CHOICE_NINE(resId = R.drawable.question_two_09, questionCd = "lifecycle", answerNo = "09");

    companion object {
        /**
         * Any code outside "01" to "09" yields CHOICE_ONE rather than an error.
         */
        fun getTypeByAnswerNo(no: String): QuestionTwoEnum {
            for (choice: QuestionTwoEnum in values()) {
                if (TextUtils.equals(no, choice.answerNo)) {
                    return choice
                }
            }

            return CHOICE_ONE
        }

        /**
         * Positions come out in enum order and repeat once per duplicate code; for example ["09",
         * "02", "02"] gives [1, 1, 8], and unmatched codes add nothing.
         */
        fun getTypeIndexByAnswerNo(nos: List<String>): List<Int> {

            val list = mutableListOf<Int>()
            var index = 0

            for (item in values()) {
                for (no: String in nos) {
                    if (TextUtils.equals(no, item.answerNo)) {
                        list.add(index)
                    }
                }
                index++
            }

            return list

        }
    }
}
