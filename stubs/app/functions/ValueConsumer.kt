// The RxJava consumer under the app name the code gives it; RxJava serves it as io.reactivex.functions.Consumer.
package app.functions

typealias ValueConsumer = io.reactivex.functions.Consumer<Any?>
