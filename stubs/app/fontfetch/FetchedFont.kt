// androidx.core's fetched-font result under the app name that DispatchRunnable gives it.
package app.fontfetch

typealias FetchedFont = androidx.core.provider.FontsContractCompat.FontInfo
