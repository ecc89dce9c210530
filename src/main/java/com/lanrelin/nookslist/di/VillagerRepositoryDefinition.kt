/*
 * Builds VillagerRepository from four container entries: the Api service, AppStorage, VersionInfo
 * and a Gson instance. None of them come from the definition parameters.
 */
package com.lanrelin.nookslist.di

import com.lanrelin.nookslist.data.model.VersionInfo
import com.lanrelin.nookslist.data.network.Api
import com.lanrelin.nookslist.data.repository.VillagerRepository
import com.lanrelin.nookslist.presentation.resource.AppStorage
import com.google.gson.Gson
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VillagerRepositoryDefinition : Function2<Scope, DefinitionParameters, VillagerRepository> {
    override fun invoke(scope: Scope, it: DefinitionParameters): VillagerRepository {
        val api = scope.get<Api>()
        val storage = scope.get<AppStorage>()
        // The four lookups are independent, but the argument order must follow the repository
        // constructor.
        val info = scope.get<VersionInfo>()
        val gson = scope.get<Gson>()
        return VillagerRepository(api, storage, info, gson)
    }
}
