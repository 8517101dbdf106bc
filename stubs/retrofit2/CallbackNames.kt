// Retrofit's callback, call and response under the obfuscated names that AppEventHandler gives them: g is a
// Callback whose calls go to b (response) and d (failure); a response's a is its raw OkHttp response, whose r
// tells success, and its b is its body.
package retrofit2

typealias d_2 = Call<Any?>

typealias K_2 = Response<Any?>

interface g : Callback<Any?> {
    fun b(call: d_2, response: K_2)

    fun d(call: d_2, t: Throwable)

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) = b(call, response)

    override fun onFailure(call: Call<Any?>, t: Throwable) = d(call, t)
}

val Response<*>.a: okhttp3.Response
    get() = raw()

val <T> Response<T>.b: T?
    get() = body()

val okhttp3.Response.r: Boolean
    get() = isSuccessful
