/*
 * Builds an OkHttpClient whose connect and read timeouts are both 200 seconds; apply configures
 * the builder before build() runs, and every invocation returns a new client.
 */
package com.lanrelin.nookslist.di

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HttpClientFactory : (Scope, DefinitionParameters) -> OkHttpClient {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OkHttpClient {
        return OkHttpClient.Builder().apply {
            connectTimeout(200, TimeUnit.SECONDS)
            readTimeout(200, TimeUnit.SECONDS)
        }.build()
    }
}
