// Stand-in for an androidx fragment host that no registry serves: its menu can be invalidated.
package androidx.fragment.app

interface FragmentHost {
    fun invalidateMenu()
}
