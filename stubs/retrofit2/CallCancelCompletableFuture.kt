// Stand-in for Retrofit's call-cancelling CompletableFuture, which the library keeps private: cancelling the
// future cancels the call.
package retrofit2

import java.util.concurrent.CompletableFuture

class CallCancelCompletableFuture(private val call: Call<*>) : CompletableFuture<Any?>() {
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        if (mayInterruptIfRunning) call.cancel()
        return super.cancel(mayInterruptIfRunning)
    }
}
