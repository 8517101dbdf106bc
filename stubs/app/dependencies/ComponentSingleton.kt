// Stand-in for a library holder under an app name that no registry serves: the host it was made for.
package app.dependencies

class ComponentSingleton(@JvmField val host: Any?)
