// Stand-in for an obfuscated androidx fragment host that no registry serves under this name: its menu can be
// invalidated.
package androidx.fragment.app

interface G_2 {
    fun invalidateMenu()
}
