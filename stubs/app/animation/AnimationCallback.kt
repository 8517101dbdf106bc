// Lottie's composition layer under the app name that DispatchRunnable gives it: it takes the animation's progress.
package app.animation

typealias AnimationCallback = com.airbnb.lottie.model.layer.CompositionLayer
