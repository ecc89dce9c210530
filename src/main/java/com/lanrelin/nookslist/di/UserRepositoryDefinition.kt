/*
 * Supplies Koin with a UserRepository by constructing a UserRepositoryImpl directly, without
 * reading the scope.
 */
package com.lanrelin.nookslist.di

import com.lanrelin.nookslist.data.repository.UserRepository
import com.lanrelin.nookslist.data.repository.UserRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object UserRepositoryDefinition : ((Scope, DefinitionParameters) -> UserRepository) {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserRepository {
        // A new instance on every invoke; sharing depends on registration.
        return UserRepositoryImpl()
    }
}
