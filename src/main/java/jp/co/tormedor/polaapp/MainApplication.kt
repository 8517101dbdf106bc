package jp.co.tormedor.polaapp

import android.app.Application
import app.di.AppContainer
import app.di.AppContainerProvider

class MainApplication : Application(), AppContainerProvider {

    private lateinit var container: AppContainer

    override fun onCreate() {
        super.onCreate()
        container = AppContainer(this)
    }

    override fun container(): AppContainer = container
}
