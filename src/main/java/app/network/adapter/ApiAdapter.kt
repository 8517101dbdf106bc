/*
 * One class plays several unrelated roles, and each role reads the single target field through a
 * cast to the type it needs: a converter delegate, a Continuation, an InstanceFactory holding a
 * Context, or a reflective Type. Which methods work depends on what target was passed in, since
 * each cast fails on any other kind of object. The no-argument constructor supplies an empty
 * LinkedHashSet as target. Retrofit callbacks resume the continuation exactly once per call, with
 * either the body or an error.
 */
package app.network.adapter

import android.content.Context
import com.google.android.datatransport.runtime.dagger.internal.Factory
import com.google.android.datatransport.runtime.dagger.internal.InstanceFactory
import java.lang.reflect.Type
import java.util.Optional
import kotlin.Result
import kotlin.KotlinNullPointerException
import kotlin.coroutines.Continuation
import retrofit2.HttpException

class ApiAdapter(val target: Any) : Factory<Any>, retrofit2.CallAdapter<Any?, Any>, retrofit2.Callback<Any?>, retrofit2.Converter<Any?, Optional<Any>> {


    constructor() : this(LinkedHashSet<Any?>())

    /**
     * The delegate's result is wrapped in Optional, so a null conversion comes back as
     * Optional.empty rather than null.
     */
    override fun convert(value: Any?): Optional<Any> {
        val body = value as okhttp3.ResponseBody?
        return Optional.ofNullable((target as retrofit2.Converter<okhttp3.ResponseBody?, Any>).convert(body))
    }

    override fun onResponse(call: retrofit2.Call<Any?>, response: retrofit2.Response<Any?>) {
        val raw = response.raw()
        val continuation = target as Continuation<Any?>
        if (raw.isSuccessful) {
            val body = response.body()
            // A successful status with no body still fails, because the declared body type is
            // non-null.
            if (body == null) {
                val request = call.request()
                // Request tags are keyed by their class
                val invocationClass = retrofit2.Invocation::class
                // The !! requires Retrofit's Invocation tag on the request. Without it, this
                // throws before the continuation is resumed.
                val invocation = request.tag(invocationClass.java)!!
                val exception = KotlinNullPointerException(
                    "Response from " + invocation.service().name + "." + invocation.method().name +
                        " was null but response body type was declared as non-null"
                )
                continuation.resumeWith(Result.failure<Any?>(exception))
            } else {
                continuation.resumeWith(Result.success(body))
            }
        } else {
            // A non-2xx status becomes an HttpException that carries the whole response.
            continuation.resumeWith(Result.failure<Any?>(HttpException(response)))
        }
    }

    override fun get(): Any {
        // A null package name throws here, because a provider method may not return null.
        val packageName = ((this.target as InstanceFactory<*>).get() as Context).packageName
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        return packageName
    }

    override fun onFailure(call: retrofit2.Call<Any?>, t: Throwable) {
        val continuation = target as Continuation<Any?>
        // Transport or I/O errors resume the coroutine with the original throwable, unchanged.
        continuation.resumeWith(Result.failure<Any?>(t))
    }

    override fun adapt(call: retrofit2.Call<Any?>): Any {
        // The future is returned at once, and it completes only through the enqueued
        // ResponseCallback.
        val future = retrofit2.CallCancelCompletableFuture(call)
        call.enqueue(ResponseCallback(2, future))
        return future
    }

    /**
     * In this role, target must itself be a Type.
     */
    override fun responseType(): Type =
        this.target as Type
}
