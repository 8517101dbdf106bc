package jp.co.tormedor.polaapp.models

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * The property named version holds question_cd. answerNos holds codes such as "01".
 */
data class QuestionnaireChildModel(
    @Json(name = "question_cd") val version: String = "",
    @Json(name = "answer_no") val answerNos: List<String> = ArrayList()
) : Serializable
