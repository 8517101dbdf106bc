// Stand-in for a library's range bound, under an app name that no registry serves.
package app.bounds

interface RangePoint
