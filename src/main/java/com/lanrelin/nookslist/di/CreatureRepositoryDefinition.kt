/*
 * Supplies Koin with a CreatureRepository by constructing a CreatureRepositoryImpl directly, with
 * nothing taken from the scope.
 */
package com.lanrelin.nookslist.di

import com.lanrelin.nookslist.data.repository.CreatureRepository
import com.lanrelin.nookslist.data.repository.CreatureRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CreatureRepositoryDefinition : ((Scope, DefinitionParameters) -> CreatureRepository) {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CreatureRepository {
        // Every invoke makes a new object; sharing depends on how this function is registered.
        return CreatureRepositoryImpl()
    }
}
