// kotlinx.coroutines' cancellable continuation under the obfuscated names that AppEventHandler gives it: h resumes
// it with a result.
package kotlinx.coroutines

typealias d_2 = CancellableContinuation<Any?>

fun CancellableContinuation<Any?>.h(result: Result<Any?>) = resumeWith(result)
