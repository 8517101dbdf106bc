// Stand-in for an obfuscated Retrofit callback that no registry serves under this name: it completes the future
// with the response, or exceptionally with the failure.
package app.network.adapter

import java.util.concurrent.CompletableFuture
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class O0_2(@Suppress("UNUSED_PARAMETER") kind: Int, private val future: CompletableFuture<Any?>) : Callback<Any?> {
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        future.complete(response)
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        future.completeExceptionally(t)
    }
}
