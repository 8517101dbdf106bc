package jp.co.tormedor.polaapp.models

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * questionCd holds question_cd. answerNos holds codes such as "01".
 */
data class QuestionnaireChildModel(
    @Json(name = "question_cd") val questionCd: String = "",
    @Json(name = "answer_no") val answerNos: List<String> = ArrayList()
) : Serializable
