package app.reflect

import java.lang.reflect.Method

/** Reflective lookup of the suppressed-exception methods of [Throwable]. */
internal object SuppressedExceptionReflection {

    /** `Throwable.addSuppressed(Throwable)`, or null if no such public method is found. */
    val addSuppressedMethod: Method? =
        Throwable::class.java.methods.firstOrNull {
            // Matching the name and a single Throwable parameter picks exactly one overload;
            // `methods` lists public members only.
            it.name == "addSuppressed" &&
                it.parameterTypes.size == 1 &&
                it.parameterTypes[0] == Throwable::class.java
        }

    init {
        // `Throwable.getSuppressed()` is searched for as well, but the result is not kept.
        Throwable::class.java.methods.firstOrNull { it.name == "getSuppressed" }
    }
}
