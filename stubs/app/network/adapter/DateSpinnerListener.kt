// Stand-in for a library listener type that AppEventHandler implements, under an app name that no registry serves;
// the code calls none of its members.
package app.network.adapter

interface DateSpinnerListener
