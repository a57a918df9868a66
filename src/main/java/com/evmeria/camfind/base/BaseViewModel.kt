/*
 * Gives each view model listed in inject() its dependency injection and a place to keep Rx
 * subscriptions. Constructing a subclass first builds a Dagger ViewModelInjector with
 * NetworkModule. The init block then calls inject(), which picks the matching inject overload by
 * the object's runtime type. Subscriptions added to disposables live until the framework clears
 * the view model, and onCleared then disposes them all together.
 */
package com.evmeria.camfind.base

import androidx.lifecycle.ViewModel
import com.evmeria.camfind.injection.component.DaggerViewModelInjector
import com.evmeria.camfind.injection.component.ViewModelInjector
import com.evmeria.camfind.module.NetworkModule
import com.evmeria.camfind.ui.MainActivityViewModel
import com.evmeria.camfind.ui.bookmarks.BookmarksCollectionFragmentViewModel
import com.evmeria.camfind.ui.bookmarks.BookmarksCollectionViewModel
import com.evmeria.camfind.ui.bookmarks.BookmarksFragmentViewModel
import com.evmeria.camfind.ui.bookmarks.BookmarksViewModel
import com.evmeria.camfind.ui.bookmarks.MainBookmarksViewModel
import com.evmeria.camfind.ui.discovery.DiscoveryFeedAdapterModel
import com.evmeria.camfind.ui.discovery.DiscoveryFeedViewModel
import com.evmeria.camfind.ui.discovery.FeedViewModel
import com.evmeria.camfind.ui.discovery.NotificationsViewModel
import com.evmeria.camfind.ui.discovery.QuestionsViewModel
import com.evmeria.camfind.ui.discovery.SearchViewModel
import com.evmeria.camfind.ui.login.ForgotPasswordViewModel
import com.evmeria.camfind.ui.login.InterestsViewModel
import com.evmeria.camfind.ui.login.RegistrationViewModel
import com.evmeria.camfind.ui.login.ResetPasswordViewModel
import com.evmeria.camfind.ui.main.ads.AdsFragmentViewModel
import com.evmeria.camfind.ui.main.buysimilarsearch.BuySimilarActivityViewModel
import com.evmeria.camfind.ui.main.buysimilarsearch.ListSearchShopResultViewModel
import com.evmeria.camfind.ui.main.imagesearch.ListSearchRelatedImageViewModel
import com.evmeria.camfind.ui.main.imagesearch.RelatedImagesActivityViewModel
import com.evmeria.camfind.ui.main.mapsearch.MapSearchDetailViewModel
import com.evmeria.camfind.ui.main.mapsearch.MapSearchViewModel
import com.evmeria.camfind.ui.main.mapsearch.PhotoViewModel
import com.evmeria.camfind.ui.main.moviesearch.MovieSearchViewModel
import com.evmeria.camfind.ui.main.moviesearch.MovieViewModel
import com.evmeria.camfind.ui.main.moviesearch.MoviesActivityViewModel
import com.evmeria.camfind.ui.main.postsearch.RelatedPostViewModel
import com.evmeria.camfind.ui.main.postsearch.RelatedPostsActivityViewModel
import com.evmeria.camfind.ui.main.postsearch.RelatedPostsFragmentViewModel
import com.evmeria.camfind.ui.main.recognition.CameraUploadViewModel
import com.evmeria.camfind.ui.main.recognition.RecognitionImageResultViewModel
import com.evmeria.camfind.ui.main.recognition.RecognitionIsbnViewModel
import com.evmeria.camfind.ui.main.websearch.WebSearchActivityViewModel
import com.evmeria.camfind.ui.main.websearch.WebSearchViewModel
import com.evmeria.camfind.ui.postactivity.CommentPostListViewModel
import com.evmeria.camfind.ui.postactivity.PostActivityViewModel
import com.evmeria.camfind.ui.profile.UserPostsViewModel
import com.evmeria.camfind.ui.profile.UserProfileViewModel
import com.evmeria.camfind.ui.profile.settings.MainProfileSettingsViewModel
import com.evmeria.camfind.ui.reminders.ReminderViewModel
import com.evmeria.camfind.ui.reminders.library.LibraryFragmentViewModel
import com.evmeria.camfind.ui.scoops.ImageFolderFragmentViewModel
import com.evmeria.camfind.ui.scoops.MainScoopViewModel
import com.evmeria.camfind.ui.scoops.ScoopsFoldersFragmentViewModel
import com.evmeria.camfind.ui.sharepost.SharePostViewModel
import com.evmeria.camfind.ui.users.FollowingFollowersViewModel
import com.evmeria.camfind.ui.users.ProfilePageViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * Abstract base view model that injects the dependencies of its subclasses on construction.
 */
abstract class BaseViewModel : ViewModel() {

    /**
     * Each view model instance builds its own component. This must stay above the init block:
     * Kotlin runs property initializers and init blocks in source order, so moving it below init
     * would leave the field null when inject() runs and the call would throw.
     */
    private val injector: ViewModelInjector =
            DaggerViewModelInjector.builder().networkModule(NetworkModule).build()

    /**
     * Requests a subclass keeps here are disposed when the view model is cleared, so their results
     * no longer reach adapters, callbacks or isLoading.
     */
    protected val disposables = CompositeDisposable()

    /**
     * Resolves the dependencies required by the concrete view model.
     */
    private fun inject() {
        // The smart cast in each branch selects the inject overload for that exact type, which is
        // why every injected view model needs its own branch. There is no else branch, so a
        // subclass missing from this list is silently left uninjected and its injected fields stay
        // unset. Adding a view model means adding a branch here and a matching inject method on
        // ViewModelInjector. Only the first matching branch runs, so if one listed type extended
        // another, the subtype would have to come first.
        when (this) {
            is CameraUploadViewModel -> this.injector.inject(this)
            is ListSearchShopResultViewModel -> this.injector.inject(this)
            is ListSearchRelatedImageViewModel -> this.injector.inject(this)
            is MapSearchViewModel -> this.injector.inject(this)
            is MovieSearchViewModel -> this.injector.inject(this)
            is MovieViewModel -> this.injector.inject(this)
            is WebSearchViewModel -> this.injector.inject(this)
            is RelatedPostsFragmentViewModel -> this.injector.inject(this)
            is ImageFolderFragmentViewModel -> this.injector.inject(this)
            is MainScoopViewModel -> this.injector.inject(this)
            is MainBookmarksViewModel -> this.injector.inject(this)
            is BookmarksCollectionViewModel -> this.injector.inject(this)
            is BookmarksCollectionFragmentViewModel -> this.injector.inject(this)
            is ScoopsFoldersFragmentViewModel -> this.injector.inject(this)
            is AdsFragmentViewModel -> this.injector.inject(this)
            is LibraryFragmentViewModel -> this.injector.inject(this)
            is BuySimilarActivityViewModel -> this.injector.inject(this)
            is RelatedImagesActivityViewModel -> this.injector.inject(this)
            is DiscoveryFeedAdapterModel -> this.injector.inject(this)
            is RelatedPostsActivityViewModel -> this.injector.inject(this)
            is BookmarksFragmentViewModel -> this.injector.inject(this)
            is BookmarksViewModel -> this.injector.inject(this)
            is WebSearchActivityViewModel -> this.injector.inject(this)
            is MoviesActivityViewModel -> this.injector.inject(this)
            is MapSearchDetailViewModel -> this.injector.inject(this)
            is PhotoViewModel -> this.injector.inject(this)
            is CommentPostListViewModel -> this.injector.inject(this)
            is RecognitionIsbnViewModel -> this.injector.inject(this)
            is RegistrationViewModel -> this.injector.inject(this)
            is ForgotPasswordViewModel -> this.injector.inject(this)
            is ResetPasswordViewModel -> this.injector.inject(this)
            is UserProfileViewModel -> this.injector.inject(this)
            is InterestsViewModel -> this.injector.inject(this)
            is SharePostViewModel -> this.injector.inject(this)
            is UserPostsViewModel -> this.injector.inject(this)
            is DiscoveryFeedViewModel -> this.injector.inject(this)
            is FeedViewModel -> this.injector.inject(this)
            is ProfilePageViewModel -> this.injector.inject(this)
            is FollowingFollowersViewModel -> this.injector.inject(this)
            is MainProfileSettingsViewModel -> this.injector.inject(this)
            is PostActivityViewModel -> this.injector.inject(this)
            is ReminderViewModel -> this.injector.inject(this)
            is NotificationsViewModel -> this.injector.inject(this)
            is SearchViewModel -> this.injector.inject(this)
            is RecognitionImageResultViewModel -> this.injector.inject(this)
            is QuestionsViewModel -> this.injector.inject(this)
            is MainActivityViewModel -> this.injector.inject(this)
            is RelatedPostViewModel -> this.injector.inject(this)
        }
    }

    /**
     * This runs inside the BaseViewModel constructor, before the subclass's own property
     * initializers and init blocks. Injected fields are therefore already set in subclass init
     * blocks. A subclass property that has its own initializer would overwrite whatever was
     * injected into it.
     */
    init {
        inject()
    }

    /**
     * Disposing cancels every request still held in the composite. After dispose() the composite
     * cannot be reused: anything added later is disposed at once, so a request started after the
     * view model is cleared never delivers its result.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

}
