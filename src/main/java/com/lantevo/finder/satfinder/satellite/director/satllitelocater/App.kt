package com.lantevo.finder.satfinder.satellite.director.satllitelocater

import android.app.Application
import services.AppServices

/** Starts the monetization services with the app, so that they follow its activities. */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        AppServices.getInstance().init(this)
    }
}
