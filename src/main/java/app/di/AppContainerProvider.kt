package app.di

import android.content.Context

/**
 * The Application, which holds the one [AppContainer].
 */
interface AppContainerProvider {
    fun container(): AppContainer

    companion object {
        fun from(context: Context): AppContainerProvider = context.applicationContext as AppContainerProvider
    }
}
