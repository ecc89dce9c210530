/*
 * Holds a single Api client, built lazily on first access to RetrofitService.api and then reused
 * by every caller in the process.
 */
package com.lanrelin.nookslist.data.network

import com.lanrelin.nookslist.presentation.resource.util.RemoteConfig

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitService private constructor() {
    companion object {
        /**
         * Because the value is lazy, RemoteConfig.host is read only once, at first use, so later
         * changes to the host never reach this client.
         */
        @JvmStatic
        private val instance: Api by lazy {
            val client = OkHttpClient.Builder()
                .connectTimeout(200, TimeUnit.SECONDS)
                .readTimeout(200, TimeUnit.SECONDS)
                .build()

            // Gson parses the JSON bodies, and the RxJava2 adapter lets Api methods return Single.
            val retrofit = Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(RemoteConfig.host)
                .client(client)
                .build()

            retrofit.create(Api::class.java)
        }

        @JvmStatic
        val api: Api
            get() = instance
    }
}
