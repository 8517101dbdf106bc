package app.links

import jp.co.tormedor.polaapp.models.Error
import jp.co.tormedor.polaapp.models.ModelsJsonAdapterFactory

/**
 * A deferred action chosen by [kind]: 13 gives the JSON adapter of the API's error body; every
 * other kind does nothing (the start screen's default pending action is 14).
 */
class AnimStartAction(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        13 -> ModelsJsonAdapterFactory.moshi.adapter(Error::class.java)
        else -> Unit
    }
}
