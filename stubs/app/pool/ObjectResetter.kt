// Stand-in for a library pool's reset callback, under an app name that no registry serves.
package app.pool

interface ObjectResetter {
    fun reset(obj: Any?)
}
