/*
 * Dagger component that fills the injected members of the app's view models, taking its bindings
 * from NetworkModule. A caller builds it through the nested Builder, passing in a NetworkModule
 * instance, then hands each view model to the inject overload for its class. Dagger generates one
 * members-injection routine per overload. ClassInjector declares the same module but is a separate
 * component, so each has its own singleton scope and the objects scoped there are not shared
 * between the two.
 */
package com.evmeria.camfind.injection.component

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

import dagger.Component

import javax.inject.Singleton

/**
 * Ties Singleton-scoped bindings from NetworkModule to this component instance. Within one built
 * component they are created once and reused across every inject call, while building a second
 * component creates them again.
 */
@Singleton
@Component(modules = arrayOf(NetworkModule::class))
interface ViewModelInjector {

    /**
     * Each overload injects only the members declared on its parameter type and that type's
     * superclasses. A new view model with injected fields therefore needs its own overload here.
     */
    fun inject(mainActivityViewModel: MainActivityViewModel)

    fun inject(bookmarksCollectionFragmentViewModel: BookmarksCollectionFragmentViewModel)

    fun inject(bookmarkCollectionViewModel: BookmarksCollectionViewModel)

    fun inject(bookmarksFragmentViewModel: BookmarksFragmentViewModel)

    fun inject(bookmarksViewModel: BookmarksViewModel)

    fun inject(mainBookmarksViewModel: MainBookmarksViewModel)

    fun inject(discoveryFeedAdapterModel: DiscoveryFeedAdapterModel)

    fun inject(discoveryFeedViewModel: DiscoveryFeedViewModel)

    /**
     * FeedViewModel and QuestionsViewModel also get their category id through the constructor from
     * ViewModelFeedFactory. Injection here supplies any injected members on top of that.
     */
    fun inject(feedViewModel: FeedViewModel)

    fun inject(notificationsViewModel: NotificationsViewModel)

    fun inject(questionsViewModel: QuestionsViewModel)

    fun inject(searchViewModel : SearchViewModel)

    fun inject(forgotPasswordViewModel: ForgotPasswordViewModel)

    /**
     * Like the comment list and recognition result view models, this one receives its DAO from
     * ViewModelFactory's constructor call, separately from what is injected here.
     */
    fun inject(interestsViewModel : InterestsViewModel)

    fun inject(registrationViewModel : RegistrationViewModel)

    fun inject(resetPasswordViewModel : ResetPasswordViewModel)

    fun inject(adsFragmentViewModel : AdsFragmentViewModel)

    fun inject(buySimilarActivityViewModel : BuySimilarActivityViewModel)

    fun inject(listSearchShopResultViewModel: ListSearchShopResultViewModel)

    fun inject(listSearchRelatedImageViewModel : ListSearchRelatedImageViewModel)

    fun inject(relatedImagesActivityViewModel: RelatedImagesActivityViewModel)

    fun inject(mapSearchDetailViewModel: MapSearchDetailViewModel)

    fun inject(mapSearchViewModel : MapSearchViewModel)

    fun inject(photoViewModel: PhotoViewModel)

    fun inject(movieSearchViewModel : MovieSearchViewModel)

    fun inject(movieViewModel: MovieViewModel)

    fun inject(moviesActivityViewModel: MoviesActivityViewModel)

    fun inject(relatedPostViewModel: RelatedPostViewModel)

    fun inject(relatedPostsActivityViewModel: RelatedPostsActivityViewModel)

    fun inject(relatedPostsFragmentViewModel: RelatedPostsFragmentViewModel)

    fun inject(cameraUploadViewModel : CameraUploadViewModel)

    /**
     * Its constructor takes two DAOs from different Room files in ViewModelFactory. Only the
     * members Dagger injects come through this overload.
     */
    fun inject(recognitionImageResultViewModel: RecognitionImageResultViewModel)

    fun inject(recognitionIsbnViewModel: RecognitionIsbnViewModel)

    fun inject(webSearchActivityViewModel: WebSearchActivityViewModel)

    fun inject(webSearchViewModel: WebSearchViewModel)

    fun inject(commentPostListViewModel: CommentPostListViewModel)

    fun inject(postActivityViewModel: PostActivityViewModel)

    fun inject(userPostsViewModel : UserPostsViewModel)

    fun inject(userProfileViewModel: UserProfileViewModel)

    fun inject(mainProfileSettingsViewModel: MainProfileSettingsViewModel)

    fun inject(reminderViewModel: ReminderViewModel)

    fun inject(libraryFragmentViewModel: LibraryFragmentViewModel)

    fun inject(imageFolderFragmentViewModel : ImageFolderFragmentViewModel)

    fun inject(mainScoopViewModel: MainScoopViewModel)

    fun inject(scoopsFoldersFragmentViewModel: ScoopsFoldersFragmentViewModel)

    fun inject(sharePostViewModel: SharePostViewModel)

    fun inject(followingFollowersViewModel : FollowingFollowersViewModel)

    fun inject(profilePageViewModel: ProfilePageViewModel)

    /**
     * Marks the interface Dagger implements to create the component. The generated class offers a
     * builder() method that returns an implementation of this Builder.
     */
    @Component.Builder
    interface Builder {
        // Creates the component from the modules given so far. If Dagger cannot build
        // NetworkModule on its own, calling this before networkModule throws
        // IllegalStateException.
        fun build(): ViewModelInjector

        // Stores the module instance the component will read its bindings from and returns the
        // same builder, so setup reads builder().networkModule(module).build().
        fun networkModule(networkModule: NetworkModule): Builder
    }

}
