// Stand-in for the data transport runtime's clock, under an app name that no registry serves.
package app.time

interface TimeSource {
    fun now(): Long
}
