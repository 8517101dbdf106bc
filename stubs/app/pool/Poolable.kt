// Stand-in for the pooled-object type that ObjectPool.release takes, which no registry serves;
// nothing is called on it.
package app.pool

interface Poolable
