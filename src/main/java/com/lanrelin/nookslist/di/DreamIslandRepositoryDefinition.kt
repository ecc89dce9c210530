/*
 * Creates the DreamIslandRepositoryImpl that the dream-island use-case definitions in this package
 * obtain through scope.get.
 */
package com.lanrelin.nookslist.di

import com.lanrelin.nookslist.data.repository.DreamIslandRepository
import com.lanrelin.nookslist.data.repository.DreamIslandRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DreamIslandRepositoryDefinition : ((Scope, DefinitionParameters) -> DreamIslandRepository) {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DreamIslandRepository {
        // Built with no arguments and no scope lookups, so it has no dependencies on other
        // definitions.
        return DreamIslandRepositoryImpl()
    }
}
