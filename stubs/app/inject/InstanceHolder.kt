// Stand-in for a dependency-injection instance factory, under an app name that no registry serves: it holds the
// instance.
package app.inject

class InstanceHolder(@JvmField val instance: Any)
