package app.listeners

/** Stand-in for a library-internal listener type that MultiCallback declares; it has no members. */
interface ValueListener
