/*
 * Maps each of the eleven choices of the "genre_interest" question to a drawable and a two-digit
 * answer code, and turns lists of saved codes back into choices or positions. Both lookups compare
 * every given code against every entry of values(), so codes that match no entry are dropped
 * without error.
 */
package jp.co.tormedor.polaapp.models

import android.text.TextUtils
import jp.co.tormedor.polaapp.R

enum class QuestionFourEnum(var resId: Int, var questionCd: String, var answerNo: String) {
    CHOICE_ONE(resId = R.drawable.question_four_01, questionCd = "genre_interest", answerNo = "01"),
    CHOICE_TWO(resId = R.drawable.question_four_02, questionCd = "genre_interest", answerNo = "02"),
    CHOICE_THREE(resId = R.drawable.question_four_03, questionCd = "genre_interest", answerNo = "03"),
    CHOICE_FOUR(resId = R.drawable.question_four_04, questionCd = "genre_interest", answerNo = "04"),
    CHOICE_FIVE(resId = R.drawable.question_four_05, questionCd = "genre_interest", answerNo = "05"),
    CHOICE_SIX(resId = R.drawable.question_four_06, questionCd = "genre_interest", answerNo = "06"),
    CHOICE_SEVEN(resId = R.drawable.question_four_07, questionCd = "genre_interest", answerNo = "07"),
    CHOICE_EIGHT(resId = R.drawable.question_four_08, questionCd = "genre_interest", answerNo = "08"),
    CHOICE_NINE(resId = R.drawable.question_four_09, questionCd = "genre_interest", answerNo = "09"),
    CHOICE_TEN(resId = R.drawable.question_four_10, questionCd = "genre_interest", answerNo = "10"),
    CHOICE_ELEVEN(resId = R.drawable.question_four_11, questionCd = "genre_interest", answerNo = "11");

    companion object {
        /**
         * The result follows the order of answerNos, not enum order, and repeats a choice for each
         * repeated code; for example ["03", "01", "03"] gives CHOICE_THREE, CHOICE_ONE,
         * CHOICE_THREE.
         */
        fun getTypesByAnswerNos(answerNos: List<String>): List<QuestionFourEnum> {

            val list = mutableListOf<QuestionFourEnum>()

            for (no: String in answerNos) {
                for (choice: QuestionFourEnum in values()) {
                    if (TextUtils.equals(no, choice.answerNo)) {
                        list.add(choice)
                    }
                }
            }

            return list

        }

        /**
         * The index is the enum position, so the result comes out in enum order whatever the input
         * order is; for example ["11", "02"] gives [1, 10].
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
