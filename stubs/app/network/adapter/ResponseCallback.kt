// Stand-in for Retrofit's callback of its CompletableFuture adapter, which the library keeps private: it completes
// the future with the response, or exceptionally with the failure.
package app.network.adapter

import java.util.concurrent.CompletableFuture
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResponseCallback(@Suppress("UNUSED_PARAMETER") kind: Int, private val future: CompletableFuture<Any?>) : Callback<Any?> {
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        future.complete(response)
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        future.completeExceptionally(t)
    }
}
