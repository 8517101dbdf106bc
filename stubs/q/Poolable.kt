// Stand-in for the obfuscated pooled-object type that ObjectPool.release takes; no registry
// serves it under this name, and nothing is called on it.
package q

interface Poolable
