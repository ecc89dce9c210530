/*
 * Sets up the process once at start, initializing the Audience Network SDK and Koin with the app
 * and view model modules. It then forwards memory pressure to the image caches.
 */
package com.lanrelin.nookslist.presentation.view.base

import android.app.Application

import coil.Coil

import com.bumptech.glide.Glide
import com.facebook.ads.AudienceNetworkAds
import com.lanrelin.nookslist.di.appModule
import com.lanrelin.nookslist.di.viewModelModule

import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()

        AudienceNetworkAds.initialize(this)

        // start Koin
        startKoin {
            androidContext(this@BaseApplication)
            modules(
                listOf(
                    appModule, viewModelModule
                )
            )
        }
    }

    /**
     * Glide shrinks its caches in step with the given trim level.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        Glide.get(this).trimMemory(level)
    }

    /**
     * Under low memory, the Glide and Coil memory caches are both emptied.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        Glide.get(this).clearMemory()
        Coil.imageLoader(this).clearMemory()
    }
}
