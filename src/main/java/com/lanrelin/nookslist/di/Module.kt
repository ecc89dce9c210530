package com.lanrelin.nookslist.di

import com.lanrelin.nookslist.data.model.VersionInfo
import com.lanrelin.nookslist.data.network.Api
import com.lanrelin.nookslist.data.repository.CreatureRepository
import com.lanrelin.nookslist.data.repository.DreamIslandRepository
import com.lanrelin.nookslist.data.repository.ItemRepository
import com.lanrelin.nookslist.data.repository.UserProfileRepository
import com.lanrelin.nookslist.data.repository.UserRepository
import com.lanrelin.nookslist.data.repository.VillagerRepository
import com.lanrelin.nookslist.domain.usecase.CreatureInteractions
import com.lanrelin.nookslist.domain.usecase.ItemInteractions
import com.lanrelin.nookslist.domain.usecase.UserInteractions
import com.lanrelin.nookslist.domain.usecase.UserProfileInteractions
import com.lanrelin.nookslist.domain.usecase.creature.CompleteAllCreatureUseCase
import com.lanrelin.nookslist.domain.usecase.creature.GetCreatureDetailUseCase
import com.lanrelin.nookslist.domain.usecase.creature.GetCreaturesUseCase
import com.lanrelin.nookslist.domain.usecase.creature.ResetCreatureCompleteUseCase
import com.lanrelin.nookslist.domain.usecase.creature.ToggleCompleteCreatureUseCase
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
import com.lanrelin.nookslist.domain.usecase.item.ToggleCompleteUseCase
import com.lanrelin.nookslist.domain.usecase.user.ResetUseCase
import com.lanrelin.nookslist.domain.usecase.user.SignUpUseCase
import com.lanrelin.nookslist.domain.usecase.user_profile.GetMyProfileUseCase
import com.lanrelin.nookslist.domain.usecase.user_profile.GetUserProfileUseCase
import com.lanrelin.nookslist.domain.usecase.user_profile.UpdateUserProfileUseCase
import com.lanrelin.nookslist.presentation.resource.AppStorage
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// Network, storage, use cases and repositories; repositories are singletons
val appModule = module {
    // Each injection gets a fresh client. In practice only Retrofit asks for one, once.
    factory {
        OkHttpClient.Builder().build()
    }
    single {
        VersionInfo()
    }
    factory {
        Gson()
    }
    // Built once on first request, so this Retrofit keeps the OkHttpClient and Gson it resolved
    // then. Later factory instances of those never reach it.
    single {
        // Retrofit rejects a base URL that has a path segment without a trailing '/'. A bare host
        // like this one is accepted.
        Retrofit.Builder()
            .baseUrl("https://acnhapi.com")
            .client(get<OkHttpClient>())
            .addConverterFactory(GsonConverterFactory.create(get<Gson>()))
            .build()
    }
    // A new Api proxy is made on each injection, but all of them share the single Retrofit above.
    factory {
        get<Retrofit>().create(Api::class.java)
    }
    // androidContext() throws at resolution unless the Koin start-up registers a context.
    factory {
        AppStorage(androidContext())
    }
    // Each get() is matched to the constructor parameter's type, so every type it asks for must
    // have exactly one definition here.
    factory {
        UserProfileInteractions(get())
    }
    factory {
        ItemInteractions(get(), get())
    }
    factory {
        UserInteractions(get())
    }
    factory {
        CreatureInteractions(get(), get())
    }
    factory {
        GetUserProfileUseCase(get(), get(), get())
    }
    factory {
        UpdateUserProfileUseCase(get())
    }
    factory {
        // The dispatcher is passed in explicitly rather than resolved, because no
        // CoroutineDispatcher is defined in this module.
        ToggleCompleteUseCase(get(), get(), Dispatchers.IO)
    }
    factory {
        ResetUseCase(get())
    }
    factory {
        SignUpUseCase(get(), get(), get())
    }
    factory {
        CompleteAllCreatureUseCase(get())
    }
    factory {
        ToggleCompleteCreatureUseCase(get(), get())
    }
    factory {
        ResetCreatureCompleteUseCase(get())
    }
    factory {
        GetCreatureDetailUseCase(get())
    }
    factory {
        GetCreaturesUseCase(get())
    }
    factory {
        GetMyProfileUseCase(get())
    }
    factory {
        CreateDreamIslandUseCase(get(), get(), get(), get())
    }
    factory {
        CreateDreamIslandCommentUseCase(get(), get())
    }
    factory {
        DeleteDreamIslandUseCase(get(), get())
    }
    factory {
        DeleteDreamIslandCommentUseCase(get(), get())
    }
    factory {
        GetDreamIslandCommentsUseCase(get())
    }
    factory {
        GetMyDreamIslandsUseCase(get(), get())
    }
    factory {
        LikeDreamIslandUseCase(get(), get())
    }
    factory {
        UpdateDreamIslandUseCase(get(), get())
    }
    factory {
        GetDreamIslandsUseCase(get())
    }
    factory {
        GetDreamIslandDetailUseCase(get())
    }
    // Repositories are singletons so every use case shares one instance and its state. Koin
    // resolves definitions lazily, so declaring them after the use cases that need them still
    // works.
    single {
        UserProfileRepository(get())
    }
    single {
        ItemRepository(get())
    }
    single {
        UserRepository(get())
    }
    single {
        CreatureRepository(get())
    }
    single {
        DreamIslandRepository(get())
    }
    single {
        VillagerRepository(get())
    }
}
