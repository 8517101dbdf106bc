// Stand-in for a library holder that no registry serves: the animation host it was made for.
package app.animation

class AnimationHostHolder(@JvmField val host: Any?)
