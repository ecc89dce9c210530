/*
 * Creates a GetCreatureDetailUseCase backed by the CreatureRepository that the Koin scope
 * resolves; the repository is looked up again on every invocation, so its own definition decides
 * whether instances are reused.
 */
package com.lanrelin.nookslist.di

import com.lanrelin.nookslist.data.repository.CreatureRepository
import com.lanrelin.nookslist.domain.usecase.creature.GetCreatureDetailUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetCreatureDetailUseCaseFactory :
    (Scope, DefinitionParameters) -> GetCreatureDetailUseCase {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetCreatureDetailUseCase {
        val creatureRepository = scope.get<CreatureRepository>()
        return GetCreatureDetailUseCase(creatureRepository)
    }
}
