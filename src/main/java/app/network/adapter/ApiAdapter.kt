package app.network.adapter

import android.content.Context
import android.view.MenuItem
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import app.network.adapter.O0_2
import java.lang.reflect.Type
import java.util.Optional
import kotlin.Result
import kotlin.KotlinNullPointerException
import retrofit2.HttpException

/**
 * Each method casts target to a different type, so calling one on the wrong kind of target throws
 * ClassCastException.
 */
class ApiAdapter(val target: Any) : i.k_2, j2.a_2, m1.b_2, retrofit2.f, retrofit2.g, retrofit2.j_2 {


    constructor() : this(LinkedHashSet<Any?>())

    override fun k(menu: i.m, item: MenuItem): Boolean {
        val listener = (target as ActionMenuView).D ?: return false

        val toolbar = ((listener as i.e_2).e as Toolbar)
        // The toolbar's own handler goes first; the fallback runs only if it returns false, and a
        // null L counts as false.
        return if (toolbar.J.a(item)) true else toolbar.L?.let {
            ((it as q3.c_2).e as e.F_2).f.d.onMenuItemSelected(0, item)
        } == true
    }

    override fun a(value: Any?): Optional<Any> {
        val body = value as okhttp3.y_2?
        return Optional.ofNullable((target as retrofit2.j_2).a(body))
    }

    override fun o(menu: i.m) {
        (target as ActionMenuView).y?.o(menu)
    }

    override fun b(call: retrofit2.d_2, response: retrofit2.K_2) {
        val raw = response.a
        val continuation = target as kotlinx.coroutines.d_2
        if (raw.r) {
            val body = response.b
            // A null body on the success path resumes with a failure, not success(null), because
            // the declared body type is non-null.
            if (body == null) {
                val request = call.g()
                // Request tags are keyed by their KClass
                val invocationClass = retrofit2.p_2::class
                // The !! throws if the request carries no invocation tag, so that case fails here
                // instead of resuming the continuation.
                val invocation = invocationClass.java.cast((request.f as Map<*, *>)[invocationClass])!!
                val exception = KotlinNullPointerException(
                    "Response from " + invocation.a.name + "." + invocation.c.name +
                        " was null but response body type was declared as non-null"
                )
                continuation.h(Result.failure<Any?>(exception))
            } else {
                continuation.h(Result.success(body))
            }
        } else {
            continuation.h(Result.failure<Any?>(HttpException(response)))
        }
    }

    override fun get(): Any {
        val packageName = ((this.target as B2.e_2).d as Context).packageName
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        return packageName
    }

    override fun d(call: retrofit2.d_2, t: Throwable) {
        val continuation = target as kotlinx.coroutines.d_2
        continuation.h(Result.failure<Any?>(t))
    }

    override fun e(call: retrofit2.u_2): Any {
        val future = retrofit2.h_2(call)
        call.t(O0_2(2, future))
        return future
    }

    override fun c(): Type =
        this.target as Type
}
