package app.network.mapping

import io.reactivex.functions.Function
import retrofit2.HttpException
import retrofit2.Response

/**
 * The body of a successful response; any other status throws [HttpException], which
 * KeyTypeManager.mapError turns into an AppError.
 */
object ResponseMapper : Function<Response<*>, Any> {
    override fun apply(response: Response<*>): Any {
        if (!response.isSuccessful) throw HttpException(response)
        return checkNotNull(response.body())
    }
}
