/*
 * Converts QuestionnaireChildModel to and from JSON, handing the string list to a list adapter
 * obtained from the Moshi instance passed to the constructor. fromJson keeps a bitmask of which
 * constructor parameters it actually received. When it received all of them it calls the primary
 * constructor; otherwise it calls the Kotlin synthetic defaults constructor. That constructor is
 * cached after its first reflective lookup.
 */
package jp.co.tormedor.polaapp.models

import app.json.NamedJsonAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.`internal`.DefaultConstructorMarker

/**
 * Maps QuestionnaireChildModel: "question_cd" fills questionCd and "answer_no" fills answerNos.
 * Absent keys fall back to constructor defaults.
 */
class KotshiQuestionnaireChildModelJsonAdapter(moshi: Moshi) : NamedJsonAdapter<QuestionnaireChildModel>("KotshiJsonAdapter(QuestionnaireChildModel)") {
    /**
     * Volatile, so a constructor found by one thread is seen by the others. Two racing threads may
     * both perform the lookup, which only repeats the same result.
     */
    @Volatile
    private var defaultConstructor: Constructor<QuestionnaireChildModel>? = null
    private val options = JsonReader.Options.of("question_cd", "answer_no")
    private val answerNosAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "answerNos")

    override fun fromJson(reader: JsonReader): QuestionnaireChildModel? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<QuestionnaireChildModel>()
        reader.beginObject()
        // Each cleared bit marks a property read from JSON; set bits fall back to the default value.
        var mask = -1
        var questionCd: String? = null
        var answerNos: List<String>? = null
        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> {
                    if(reader.peek() == JsonReader.Token.NULL) { reader.skipValue(); } else {
                        questionCd = reader.nextString()
                        mask = mask and 1.inv()
                    }
                }
                1 -> {
                    // The list adapter consumes the whole value, a null included. A null result
                    // keeps bit 1 set, so answerNos gets its default.
                    answerNos = answerNosAdapter.fromJson(reader)
                    if (answerNos != null) mask = mask and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, meaning both keys were present and non-null. With
        // only "question_cd", mask is -2, and the defaults constructor receives (questionCd, null,
        // -2, null) so that its default fills answerNos.
        return if (mask == -4) {
            QuestionnaireChildModel(
                questionCd = questionCd!!,
                answerNos = answerNos!!
            )
        } else {
            val constructor = defaultConstructor ?: QuestionnaireChildModel::class.java.getDeclaredConstructor(
                String::class.java, List::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
            ).also { defaultConstructor = it }
            constructor.newInstance(questionCd, answerNos, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: QuestionnaireChildModel?) {
        val value = value_ ?: run { writer.nullValue(); return }
        writer.beginObject()
        writer.name("question_cd").value(value.questionCd)
        writer.name("answer_no")
        answerNosAdapter.toJson(writer, value.answerNos)
        writer.endObject()
    }
}
