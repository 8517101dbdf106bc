// Lottie's result listener under the app name that DispatchRunnable gives it.
package app.results

typealias ResultListener<T> = com.airbnb.lottie.LottieListener<T>
