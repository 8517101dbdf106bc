// Stand-in for a library scope that is released after its task runs, under a name that no registry serves.
package executors

interface ScopeReleaser {
    fun release()
}
