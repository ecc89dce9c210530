/*
 * Configures the Retrofit instance on the container's OkHttpClient and points it at
 * RemoteConfig.host. It decodes bodies with Gson and adapts calls to RxJava 2 types.
 */
package com.lanrelin.nookslist.di

import com.lanrelin.nookslist.presentation.resource.util.RemoteConfig
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

internal object RetrofitDefinition : Function2<Scope, DefinitionParameters, Retrofit> {
    override fun invoke(scope: Scope, it: DefinitionParameters): Retrofit {
        val client = scope.get<OkHttpClient>()
        return Retrofit.Builder()
            .client(client)
            .baseUrl(RemoteConfig.host)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
}
