/*
 * Builds the Api service by asking the container's Retrofit instance to implement the Api
 * interface. The definition parameters are ignored.
 */
package com.lanrelin.nookslist.di

import com.lanrelin.nookslist.data.network.Api
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object ApiDefinition : Function2<Scope, DefinitionParameters, Api> {
    override fun invoke(scope: Scope, it: DefinitionParameters): Api {
        val retrofit = scope.get<Retrofit>()
        return retrofit.create(Api::class.java)
    }
}
