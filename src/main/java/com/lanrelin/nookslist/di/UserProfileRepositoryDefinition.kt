/*
 * Provides Koin with a UserProfileRepository by building a UserProfileRepositoryImpl directly,
 * with no dependencies resolved from the scope.
 */
package com.lanrelin.nookslist.di

import com.lanrelin.nookslist.data.repository.UserProfileRepository
import com.lanrelin.nookslist.data.repository.UserProfileRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object UserProfileRepositoryDefinition : ((Scope, DefinitionParameters) -> UserProfileRepository) {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserProfileRepository {
        // Every invoke returns a new object; any sharing comes from how this is registered.
        return UserProfileRepositoryImpl()
    }
}
