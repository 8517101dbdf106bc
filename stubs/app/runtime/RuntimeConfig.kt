// Stand-in for Tag Manager's runtime configuration (the container's "runtime" entries), which no
// registry serves.
package app.runtime

class RuntimeConfig(@JvmField val entries: List<Any?>)
