// Stand-in for OkHttp's route planner, under an app name that no registry serves; the code calls none of its
// members.
package app.routing

interface RouteStrategy
