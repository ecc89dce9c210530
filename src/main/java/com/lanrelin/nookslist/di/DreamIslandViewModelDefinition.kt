/*
 * Assembles DreamIslandViewModel from the Android Application plus ten dream-island use cases,
 * each looked up by type in the calling scope. Nothing is passed through the parameters, so every
 * use case needs its own definition in the container. If one is missing, resolution fails when the
 * ViewModel is first requested.
 */
package com.lanrelin.nookslist.di

import com.lanrelin.nookslist.domain.usecase.dream_island.CreateDreamIslandCommentUseCase
import com.lanrelin.nookslist.domain.usecase.dream_island.CreateDreamIslandUseCase
import com.lanrelin.nookslist.domain.usecase.dream_island.DeleteDreamIslandCommentUseCase
import com.lanrelin.nookslist.domain.usecase.dream_island.DeleteDreamIslandUseCase
import com.lanrelin.nookslist.domain.usecase.dream_island.GetDreamIslandCommentsUseCase
import com.lanrelin.nookslist.domain.usecase.dream_island.GetDreamIslandDetailUseCase
import com.lanrelin.nookslist.domain.usecase.dream_island.GetDreamIslandsUseCase
import com.lanrelin.nookslist.domain.usecase.dream_island.GetMyDreamIslandsUseCase
import com.lanrelin.nookslist.domain.usecase.dream_island.LikeDreamIslandUseCase
import com.lanrelin.nookslist.domain.usecase.dream_island.UpdateDreamIslandUseCase
import com.lanrelin.nookslist.presentation.view.dream_island.DreamIslandViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DreamIslandViewModelDefinition : Function2<Scope, DefinitionParameters, DreamIslandViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DreamIslandViewModel {
        val application = scope.androidApplication()
        // The arguments are positional and follow the ViewModel constructor, not the import list.
        // The list-fetching and detail use cases come last, after the update use case. When adding
        // a use case, insert its get call at the matching constructor slot.
        return DreamIslandViewModel(
            application,
            scope.get<CreateDreamIslandCommentUseCase>(),
            scope.get<CreateDreamIslandUseCase>(),
            scope.get<DeleteDreamIslandCommentUseCase>(),
            scope.get<DeleteDreamIslandUseCase>(),
            scope.get<GetDreamIslandCommentsUseCase>(),
            scope.get<GetMyDreamIslandsUseCase>(),
            scope.get<LikeDreamIslandUseCase>(),
            scope.get<UpdateDreamIslandUseCase>(),
            scope.get<GetDreamIslandsUseCase>(),
            scope.get<GetDreamIslandDetailUseCase>()
        )
    }
}
