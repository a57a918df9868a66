/*
 * Hands network API clients to view models through member injection, drawing every client from one
 * NetworkModule supplied when the injector is built. builder() returns a Builder that must receive
 * a non-null NetworkModule before build(). build() then runs initialize, which wraps one provider
 * per API type in a SingleCheck cache. Each public inject overload forwards to a private helper
 * that reads the needed clients from those cached providers and hands them to the view model's
 * members injector. Once a provider has been read, later reads through the same injector return
 * the cached client, while a second built injector keeps caches of its own.
 */
package com.evmeria.camfind.injection.component;

import com.evmeria.camfind.injection.network.ADSCloudSightApi;
import com.evmeria.camfind.injection.network.BingApi;
import com.evmeria.camfind.injection.network.CamFindApi;
import com.evmeria.camfind.injection.network.CloudSightApi;
import com.evmeria.camfind.injection.network.GoogleApis;
import com.evmeria.camfind.injection.network.GoogleMapsApi;
import com.evmeria.camfind.injection.network.IsbnDbAPI;
import com.evmeria.camfind.injection.network.SherlockApi;
import com.evmeria.camfind.module.NetworkModule;
import com.evmeria.camfind.module.NetworkModule_ProvideBingApi$app_releaseFactory;
import com.evmeria.camfind.module.NetworkModule_ProvideCamFindApi$app_releaseFactory;
import com.evmeria.camfind.module.NetworkModule_ProvideCloudSightAdsApi$app_releaseFactory;
import com.evmeria.camfind.module.NetworkModule_ProvideCloudSightApi$app_releaseFactory;
import com.evmeria.camfind.module.NetworkModule_ProvideGoogleApis$app_releaseFactory;
import com.evmeria.camfind.module.NetworkModule_ProvideGoogleMapsApi$app_releaseFactory;
import com.evmeria.camfind.module.NetworkModule_ProvideIsbnDbApi$app_releaseFactory;
import com.evmeria.camfind.module.NetworkModule_ProvideSherlockApi$app_releaseFactory;
import com.evmeria.camfind.ui.MainActivityViewModel;
import com.evmeria.camfind.ui.MainActivityViewModel_MembersInjector;
import com.evmeria.camfind.ui.bookmarks.BookmarksCollectionFragmentViewModel;
import com.evmeria.camfind.ui.bookmarks.BookmarksCollectionFragmentViewModel_MembersInjector;
import com.evmeria.camfind.ui.bookmarks.BookmarksCollectionViewModel;
import com.evmeria.camfind.ui.bookmarks.BookmarksFragmentViewModel;
import com.evmeria.camfind.ui.bookmarks.BookmarksFragmentViewModel_MembersInjector;
import com.evmeria.camfind.ui.bookmarks.BookmarksViewModel;
import com.evmeria.camfind.ui.bookmarks.BookmarksViewModel_MembersInjector;
import com.evmeria.camfind.ui.bookmarks.MainBookmarksViewModel;
import com.evmeria.camfind.ui.bookmarks.MainBookmarksViewModel_MembersInjector;
import com.evmeria.camfind.ui.discovery.DiscoveryFeedAdapterModel;
import com.evmeria.camfind.ui.discovery.DiscoveryFeedAdapterModel_MembersInjector;
import com.evmeria.camfind.ui.discovery.DiscoveryFeedViewModel;
import com.evmeria.camfind.ui.discovery.DiscoveryFeedViewModel_MembersInjector;
import com.evmeria.camfind.ui.discovery.FeedViewModel;
import com.evmeria.camfind.ui.discovery.FeedViewModel_MembersInjector;
import com.evmeria.camfind.ui.discovery.NotificationsViewModel;
import com.evmeria.camfind.ui.discovery.NotificationsViewModel_MembersInjector;
import com.evmeria.camfind.ui.discovery.QuestionsViewModel;
import com.evmeria.camfind.ui.discovery.QuestionsViewModel_MembersInjector;
import com.evmeria.camfind.ui.discovery.SearchViewModel;
import com.evmeria.camfind.ui.discovery.SearchViewModel_MembersInjector;
import com.evmeria.camfind.ui.login.ForgotPasswordViewModel;
import com.evmeria.camfind.ui.login.ForgotPasswordViewModel_MembersInjector;
import com.evmeria.camfind.ui.login.InterestsViewModel;
import com.evmeria.camfind.ui.login.InterestsViewModel_MembersInjector;
import com.evmeria.camfind.ui.login.RegistrationViewModel;
import com.evmeria.camfind.ui.login.RegistrationViewModel_MembersInjector;
import com.evmeria.camfind.ui.login.ResetPasswordViewModel;
import com.evmeria.camfind.ui.login.ResetPasswordViewModel_MembersInjector;
import com.evmeria.camfind.ui.main.ads.AdsFragmentViewModel;
import com.evmeria.camfind.ui.main.ads.AdsFragmentViewModel_MembersInjector;
import com.evmeria.camfind.ui.main.buysimilarsearch.BuySimilarActivityViewModel;
import com.evmeria.camfind.ui.main.buysimilarsearch.BuySimilarActivityViewModel_MembersInjector;
import com.evmeria.camfind.ui.main.buysimilarsearch.ListSearchShopResultViewModel;
import com.evmeria.camfind.ui.main.buysimilarsearch.ListSearchShopResultViewModel_MembersInjector;
import com.evmeria.camfind.ui.main.imagesearch.ListSearchRelatedImageViewModel;
import com.evmeria.camfind.ui.main.imagesearch.ListSearchRelatedImageViewModel_MembersInjector;
import com.evmeria.camfind.ui.main.imagesearch.RelatedImagesActivityViewModel;
import com.evmeria.camfind.ui.main.imagesearch.RelatedImagesActivityViewModel_MembersInjector;
import com.evmeria.camfind.ui.main.mapsearch.MapSearchDetailViewModel;
import com.evmeria.camfind.ui.main.mapsearch.MapSearchDetailViewModel_MembersInjector;
import com.evmeria.camfind.ui.main.mapsearch.MapSearchViewModel;
import com.evmeria.camfind.ui.main.mapsearch.MapSearchViewModel_MembersInjector;
import com.evmeria.camfind.ui.main.mapsearch.PhotoViewModel;
import com.evmeria.camfind.ui.main.moviesearch.MovieSearchViewModel;
import com.evmeria.camfind.ui.main.moviesearch.MovieSearchViewModel_MembersInjector;
import com.evmeria.camfind.ui.main.moviesearch.MovieViewModel;
import com.evmeria.camfind.ui.main.moviesearch.MovieViewModel_MembersInjector;
import com.evmeria.camfind.ui.main.moviesearch.MoviesActivityViewModel;
import com.evmeria.camfind.ui.main.moviesearch.MoviesActivityViewModel_MembersInjector;
import com.evmeria.camfind.ui.main.postsearch.RelatedPostViewModel;
import com.evmeria.camfind.ui.main.postsearch.RelatedPostViewModel_MembersInjector;
import com.evmeria.camfind.ui.main.postsearch.RelatedPostsActivityViewModel;
import com.evmeria.camfind.ui.main.postsearch.RelatedPostsActivityViewModel_MembersInjector;
import com.evmeria.camfind.ui.main.postsearch.RelatedPostsFragmentViewModel;
import com.evmeria.camfind.ui.main.postsearch.RelatedPostsFragmentViewModel_MembersInjector;
import com.evmeria.camfind.ui.main.recognition.CameraUploadViewModel;
import com.evmeria.camfind.ui.main.recognition.CameraUploadViewModel_MembersInjector;
import com.evmeria.camfind.ui.main.recognition.RecognitionImageResultViewModel;
import com.evmeria.camfind.ui.main.recognition.RecognitionImageResultViewModel_MembersInjector;
import com.evmeria.camfind.ui.main.recognition.RecognitionIsbnViewModel;
import com.evmeria.camfind.ui.main.recognition.RecognitionIsbnViewModel_MembersInjector;
import com.evmeria.camfind.ui.main.websearch.WebSearchActivityViewModel;
import com.evmeria.camfind.ui.main.websearch.WebSearchActivityViewModel_MembersInjector;
import com.evmeria.camfind.ui.main.websearch.WebSearchViewModel;
import com.evmeria.camfind.ui.main.websearch.WebSearchViewModel_MembersInjector;
import com.evmeria.camfind.ui.postactivity.CommentPostListViewModel;
import com.evmeria.camfind.ui.postactivity.CommentPostListViewModel_MembersInjector;
import com.evmeria.camfind.ui.postactivity.PostActivityViewModel;
import com.evmeria.camfind.ui.postactivity.PostActivityViewModel_MembersInjector;
import com.evmeria.camfind.ui.profile.UserPostsViewModel;
import com.evmeria.camfind.ui.profile.UserPostsViewModel_MembersInjector;
import com.evmeria.camfind.ui.profile.UserProfileViewModel;
import com.evmeria.camfind.ui.profile.UserProfileViewModel_MembersInjector;
import com.evmeria.camfind.ui.profile.settings.MainProfileSettingsViewModel;
import com.evmeria.camfind.ui.profile.settings.MainProfileSettingsViewModel_MembersInjector;
import com.evmeria.camfind.ui.reminders.ReminderViewModel;
import com.evmeria.camfind.ui.reminders.ReminderViewModel_MembersInjector;
import com.evmeria.camfind.ui.reminders.library.LibraryFragmentViewModel;
import com.evmeria.camfind.ui.scoops.ImageFolderFragmentViewModel;
import com.evmeria.camfind.ui.scoops.MainScoopViewModel;
import com.evmeria.camfind.ui.scoops.ScoopsFoldersFragmentViewModel;
import com.evmeria.camfind.ui.sharepost.SharePostViewModel;
import com.evmeria.camfind.ui.sharepost.SharePostViewModel_MembersInjector;
import com.evmeria.camfind.ui.users.FollowingFollowersViewModel;
import com.evmeria.camfind.ui.users.FollowingFollowersViewModel_MembersInjector;
import com.evmeria.camfind.ui.users.ProfilePageViewModel;
import com.evmeria.camfind.ui.users.ProfilePageViewModel_MembersInjector;

import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

/**
 * Implements the ViewModelInjector contract: one inject overload per view model type, so the
 * caller's static type picks the overload. The eight provider fields are the only state, and they
 * are set once in initialize before any inject call can run.
 */
public final class DaggerViewModelInjector implements ViewModelInjector {
    /**
     * Cached source of the CloudSightApi client, read by the CameraUpload, RelatedPostsFragment
     * and RelatedPostsActivity helpers.
     */
    private Provider<CloudSightApi> provideCloudSightApi$app_releaseProvider;

    /**
     * Cached source of the CamFindApi client; most private helpers read it, so its first get()
     * usually happens on the first inject call of any kind.
     */
    private Provider<CamFindApi> provideCamFindApi$app_releaseProvider;

    /**
     * Cached source of the BingApi client, shared by the related-image helpers and the ISBN
     * recognition helper.
     */
    private Provider<BingApi> provideBingApi$app_releaseProvider;

    /**
     * Cached source of the GoogleMapsApi client, read only by the map search and map search detail
     * helpers.
     */
    private Provider<GoogleMapsApi> provideGoogleMapsApi$app_releaseProvider;

    /**
     * Cached source of the GoogleApis client, read by the movie helpers and by the profile
     * settings helper.
     */
    private Provider<GoogleApis> provideGoogleApis$app_releaseProvider;

    /**
     * Cached source of the SherlockApi client, read only by the two web search helpers.
     */
    private Provider<SherlockApi> provideSherlockApi$app_releaseProvider;

    /**
     * Cached source of the ADSCloudSightApi client; only the ads fragment helper reads it, so it
     * stays unbuilt until that view model is injected.
     */
    private Provider<ADSCloudSightApi> provideCloudSightAdsApi$app_releaseProvider;

    /**
     * Cached source of the IsbnDbAPI client, read only by the ISBN recognition helper.
     */
    private Provider<IsbnDbAPI> provideIsbnDbApi$app_releaseProvider;

    /**
     * Private, so the only way to obtain an instance is Builder.build(), which has already checked
     * that a NetworkModule is present. The builder's state is read once here, so later changes to
     * the same builder do not reach this injector.
     */
    private DaggerViewModelInjector(Builder builder) {
        initialize(builder);
    }

    /**
     * Returns a fresh, empty Builder each time; networkModule must be called on it before build(),
     * or build() throws.
     */
    public static ViewModelInjector.Builder builder() {
        return new Builder();
    }

    /**
     * Wraps each module-backed factory in SingleCheck.provider, which only stores the factory and
     * fetches nothing. No API client is created here; each is created on its provider's first
     * get(), which is the first inject that needs it. SingleCheck takes no lock, so two threads
     * making the first call at once may each build a client, and calls after one value is stored
     * reuse it.
     */
    private void initialize(final Builder builder) {
        // The CloudSightApi factory is bound to the same NetworkModule as every other provider
        // below, so all clients of this injector come from one module instance.
        this.provideCloudSightApi$app_releaseProvider =
                SingleCheck.provider(NetworkModule_ProvideCloudSightApi$app_releaseFactory.create(builder.networkModule));

        // CamFindApi gets its own cached provider. A second injector built from the same module
        // would hold a separate cache and could create a second CamFindApi client.
        this.provideCamFindApi$app_releaseProvider =
                SingleCheck.provider(NetworkModule_ProvideCamFindApi$app_releaseFactory.create(builder.networkModule));

        // BingApi provider, cached the same way; unlike the other two-client helpers, the ISBN
        // helper reads this one second.
        this.provideBingApi$app_releaseProvider =
                SingleCheck.provider(NetworkModule_ProvideBingApi$app_releaseFactory.create(builder.networkModule));

        // GoogleMapsApi provider; both map helpers that read it will receive the same cached
        // client once it is built.
        this.provideGoogleMapsApi$app_releaseProvider =
                SingleCheck.provider(NetworkModule_ProvideGoogleMapsApi$app_releaseFactory.create(builder.networkModule));

        // GoogleApis provider; the movie helpers and the profile settings helper all share
        // whatever client its first get() returns.
        this.provideGoogleApis$app_releaseProvider =
                SingleCheck.provider(NetworkModule_ProvideGoogleApis$app_releaseFactory.create(builder.networkModule));

        // SherlockApi provider, read by both web search helpers.
        this.provideSherlockApi$app_releaseProvider =
                SingleCheck.provider(NetworkModule_ProvideSherlockApi$app_releaseFactory.create(builder.networkModule));

        // The ads client has its own provider even though the field and factory names follow the
        // CloudSight pattern; it yields an ADSCloudSightApi, not a CloudSightApi.
        this.provideCloudSightAdsApi$app_releaseProvider =
                SingleCheck.provider(NetworkModule_ProvideCloudSightAdsApi$app_releaseFactory.create(builder.networkModule));

        // IsbnDbAPI provider, the last one set; every provider field is assigned before the
        // constructor returns, so no inject call can see a null provider.
        this.provideIsbnDbApi$app_releaseProvider =
                SingleCheck.provider(NetworkModule_ProvideIsbnDbApi$app_releaseFactory.create(builder.networkModule));

    }

    /**
     * Each non-empty public overload forwards to a private helper of matching name and drops that
     * helper's returned instance, since the view model is changed in place.
     */
    @Override
    public void inject(CameraUploadViewModel cameraUploadViewModel) {
        injectCameraUploadViewModel(cameraUploadViewModel);
    }

    @Override
    public void inject(ListSearchShopResultViewModel listSearchShopResultViewModel) {
        injectListSearchShopResultViewModel(listSearchShopResultViewModel);
    }

    @Override
    public void inject(ListSearchRelatedImageViewModel listSearchRelatedImageViewModel) {
        injectListSearchRelatedImageViewModel(listSearchRelatedImageViewModel);
    }

    @Override
    public void inject(MapSearchViewModel mapSearchViewModel) {
        injectMapSearchViewModel(mapSearchViewModel);
    }

    @Override
    public void inject(MovieSearchViewModel movieSearchViewModel) {
        injectMovieSearchViewModel(movieSearchViewModel);
    }

    @Override
    public void inject(MovieViewModel movieViewModel) {
        injectMovieViewModel(movieViewModel);
    }

    @Override
    public void inject(WebSearchViewModel webSearchViewModel) {
        injectWebSearchViewModel(webSearchViewModel);
    }

    @Override
    public void inject(RelatedPostsFragmentViewModel relatedPostsFragmentViewModel) {
        injectRelatedPostsFragmentViewModel(relatedPostsFragmentViewModel);
    }

    /**
     * Sets nothing: no client is passed to a BookmarksCollectionViewModel, so its fields keep
     * whatever values they had before the call, and no provider is read.
     */
    @Override
    public void inject(BookmarksCollectionViewModel bookmarkCollectionViewModel) {
    }

    @Override
    public void inject(MainBookmarksViewModel mainBookmarksViewModel) {
        injectMainBookmarksViewModel(mainBookmarksViewModel);
    }

    @Override
    public void inject(BookmarksViewModel bookmarksViewModel) {
        injectBookmarksViewModel(bookmarksViewModel);
    }

    @Override
    public void inject(DiscoveryFeedAdapterModel discoveryFeedAdapterModel) {
        injectDiscoveryFeedAdapterModel(discoveryFeedAdapterModel);
    }

    @Override
    public void inject(BookmarksFragmentViewModel bookmarksFragmentViewModel) {
        injectBookmarksFragmentViewModel(bookmarksFragmentViewModel);
    }

    @Override
    public void inject(BookmarksCollectionFragmentViewModel bookmarksCollectionFragmentViewModel) {
        injectBookmarksCollectionFragmentViewModel(bookmarksCollectionFragmentViewModel);
    }

    @Override
    public void inject(AdsFragmentViewModel adsFragmentViewModel) {
        injectAdsFragmentViewModel(adsFragmentViewModel);
    }

    @Override
    public void inject(BuySimilarActivityViewModel buySimilarActivityViewModel) {
        injectBuySimilarActivityViewModel(buySimilarActivityViewModel);
    }

    @Override
    public void inject(RelatedImagesActivityViewModel relatedImagesActivityViewModel) {
        injectRelatedImagesActivityViewModel(relatedImagesActivityViewModel);
    }

    @Override
    public void inject(RelatedPostsActivityViewModel relatedPostsActivityViewModel) {
        injectRelatedPostsActivityViewModel(relatedPostsActivityViewModel);
    }

    @Override
    public void inject(WebSearchActivityViewModel webSearchActivityViewModel) {
        injectWebSearchActivityViewModel(webSearchActivityViewModel);
    }

    @Override
    public void inject(MoviesActivityViewModel moviesActivityViewModel) {
        injectMoviesActivityViewModel(moviesActivityViewModel);
    }

    @Override
    public void inject(MapSearchDetailViewModel mapSearchDetailViewModel) {
        injectMapSearchDetailViewModel(mapSearchDetailViewModel);
    }

    /**
     * Sets nothing on a PhotoViewModel and reads no provider; calling it cannot trigger creation
     * of any API client.
     */
    @Override
    public void inject(PhotoViewModel photoViewModel) {
    }

    @Override
    public void inject(CommentPostListViewModel commentPostListViewModel) {
        injectCommentPostListViewModel(commentPostListViewModel);
    }

    @Override
    public void inject(RegistrationViewModel registrationViewModel) {
        injectRegistrationViewModel(registrationViewModel);
    }

    @Override
    public void inject(ForgotPasswordViewModel forgotPasswordViewModel) {
        injectForgotPasswordViewModel(forgotPasswordViewModel);
    }

    @Override
    public void inject(ResetPasswordViewModel resetPasswordViewModel) {
        injectResetPasswordViewModel(resetPasswordViewModel);
    }

    /**
     * Sets nothing on a LibraryFragmentViewModel; the overload still has to exist to satisfy the
     * ViewModelInjector contract.
     */
    @Override
    public void inject(LibraryFragmentViewModel libraryFragmentViewModel) {
    }

    @Override
    public void inject(UserProfileViewModel userProfileViewModel) {
        injectUserProfileViewModel(userProfileViewModel);
    }

    /**
     * Routes the ISBN recognition view model to the helper that sets two clients, IsbnDbAPI and
     * BingApi.
     */
    @Override
    public void inject(RecognitionIsbnViewModel isbnViewModel) {
        injectRecognitionIsbnViewModel(isbnViewModel);
    }

    @Override
    public void inject(InterestsViewModel interestsViewModel) {
        injectInterestsViewModel(interestsViewModel);
    }

    @Override
    public void inject(UserPostsViewModel userPostsViewModel) {
        injectUserPostsViewModel(userPostsViewModel);
    }

    @Override
    public void inject(SharePostViewModel sharePostViewModel) {
        injectSharePostViewModel(sharePostViewModel);
    }

    @Override
    public void inject(DiscoveryFeedViewModel discoveryFeedViewModel) {
        injectDiscoveryFeedViewModel(discoveryFeedViewModel);
    }

    @Override
    public void inject(FeedViewModel feedViewModel) {
        injectFeedViewModel(feedViewModel);
    }

    @Override
    public void inject(ProfilePageViewModel profilePageViewModel) {
        injectProfilePageViewModel(profilePageViewModel);
    }

    /**
     * Sets nothing on an ImageFolderFragmentViewModel and reads no provider.
     */
    @Override
    public void inject(ImageFolderFragmentViewModel imageFolderFragmentViewModel) {
    }

    /**
     * Routes to the helper that sets both CamFindApi and GoogleApis on the profile settings view
     * model.
     */
    @Override
    public void inject(MainProfileSettingsViewModel mainProfileSettingsViewModel) {
        injectMainProfileSettingsViewModel(mainProfileSettingsViewModel);
    }

    /**
     * Sets nothing on a ScoopsFoldersFragmentViewModel and reads no provider.
     */
    @Override
    public void inject(ScoopsFoldersFragmentViewModel scoopsFoldersFragmentViewModel) {
    }

    @Override
    public void inject(PostActivityViewModel postActivityViewModel) {
        injectPostActivityViewModel(postActivityViewModel);
    }

    @Override
    public void inject(ReminderViewModel reminderViewModel) {
        injectReminderViewModel(reminderViewModel);
    }

    /**
     * Sets nothing on a MainScoopViewModel and reads no provider.
     */
    @Override
    public void inject(MainScoopViewModel mainScoopViewModel) {
    }

    @Override
    public void inject(FollowingFollowersViewModel followingFollowersViewModel) {
        injectFollowingFollowersViewModel(followingFollowersViewModel);
    }

    @Override
    public void inject(NotificationsViewModel notificationsViewModel) {
        injectNotificationsViewModel(notificationsViewModel);
    }

    @Override
    public void inject(SearchViewModel searchViewModel) {
        injectSearchViewModel(searchViewModel);
    }

    @Override
    public void inject(RecognitionImageResultViewModel recognitionImageResultViewModel) {
        injectRecognitionImageResultViewModel(recognitionImageResultViewModel);
    }

    @Override
    public void inject(QuestionsViewModel questionsViewModel) {
        injectQuestionsViewModel(questionsViewModel);
    }

    /**
     * The main activity view model receives only the CamFindApi client, the same cached instance
     * given to the feed, profile and bookmarks view models.
     */
    @Override
    public void inject(MainActivityViewModel mainActivityViewModel) {
        injectMainActivityViewModel(mainActivityViewModel);
    }

    /**
     * Last public overload; like the others it forwards to the private helper below and discards
     * that helper's returned instance.
     */
    @Override
    public void inject(RelatedPostViewModel relatedPostViewModel) {
        injectRelatedPostViewModel(relatedPostViewModel);
    }

    /**
     * Reads the cached CloudSightApi and passes it to the members injector, which sets it on the
     * instance. Example: if this is the first inject on a new injector, get() builds client X and
     * stores it. A later inject of a RelatedPostsFragmentViewModel then receives the same X for
     * its CloudSightApi and builds the CamFindApi client for the first time.
     */
    private CameraUploadViewModel injectCameraUploadViewModel(CameraUploadViewModel instance) {
        CameraUploadViewModel_MembersInjector.injectCloudSightApi(instance, provideCloudSightApi$app_releaseProvider.get());
        return instance;
    }

    /**
     * Reads the shared CamFindApi client; the same pattern of one get() followed by one
     * members-injector call repeats for most helpers below.
     */
    private ListSearchShopResultViewModel injectListSearchShopResultViewModel(ListSearchShopResultViewModel instance) {
        ListSearchShopResultViewModel_MembersInjector.injectCamFindApi(instance, provideCamFindApi$app_releaseProvider.get());
        return instance;
    }

    /**
     * Supplies the BingApi client; RelatedImagesActivityViewModel and RecognitionIsbnViewModel
     * receive the same cached instance.
     */
    private ListSearchRelatedImageViewModel injectListSearchRelatedImageViewModel(ListSearchRelatedImageViewModel instance) {
        ListSearchRelatedImageViewModel_MembersInjector.injectBingApi(instance, provideBingApi$app_releaseProvider.get());
        return instance;
    }

    private MapSearchViewModel injectMapSearchViewModel(MapSearchViewModel instance) {
        MapSearchViewModel_MembersInjector.injectGoogleMapsApi(instance, provideGoogleMapsApi$app_releaseProvider.get());
        return instance;
    }

    private MovieSearchViewModel injectMovieSearchViewModel(MovieSearchViewModel instance) {
        MovieSearchViewModel_MembersInjector.injectGoogleApis(instance, provideGoogleApis$app_releaseProvider.get());
        return instance;
    }

    private MovieViewModel injectMovieViewModel(MovieViewModel instance) {
        MovieViewModel_MembersInjector.injectGoogleApis(instance, provideGoogleApis$app_releaseProvider.get());
        return instance;
    }

    private WebSearchViewModel injectWebSearchViewModel(WebSearchViewModel instance) {
        WebSearchViewModel_MembersInjector.injectSherlockApi(instance, provideSherlockApi$app_releaseProvider.get());
        return instance;
    }

    /**
     * Sets two clients in a fixed order: CamFindApi is read first, then CloudSightApi. If neither
     * has been built yet, that order decides which client is created first. Either get() call
     * failing would leave the instance partly injected.
     */
    private RelatedPostsFragmentViewModel injectRelatedPostsFragmentViewModel(RelatedPostsFragmentViewModel instance) {
        RelatedPostsFragmentViewModel_MembersInjector.injectCamFindApi(instance, provideCamFindApi$app_releaseProvider.get());
        RelatedPostsFragmentViewModel_MembersInjector.injectCloudSightApi(instance, provideCloudSightApi$app_releaseProvider.get());
        return instance;
    }

    /**
     * The bookmarks helpers from here on all receive the one cached CamFindApi client, so they
     * share its state.
     */
    private MainBookmarksViewModel injectMainBookmarksViewModel(MainBookmarksViewModel instance) {
        MainBookmarksViewModel_MembersInjector.injectCamFindApi(instance, provideCamFindApi$app_releaseProvider.get());
        return instance;
    }

    private BookmarksViewModel injectBookmarksViewModel(BookmarksViewModel instance) {
        BookmarksViewModel_MembersInjector.injectCamFindApi(instance, provideCamFindApi$app_releaseProvider.get());
        return instance;
    }

    private DiscoveryFeedAdapterModel injectDiscoveryFeedAdapterModel(DiscoveryFeedAdapterModel instance) {
        DiscoveryFeedAdapterModel_MembersInjector.injectCamFindApi(instance, provideCamFindApi$app_releaseProvider.get());
        return instance;
    }

    private BookmarksFragmentViewModel injectBookmarksFragmentViewModel(BookmarksFragmentViewModel instance) {
        BookmarksFragmentViewModel_MembersInjector.injectCamFindApi(instance, provideCamFindApi$app_releaseProvider.get());
        return instance;
    }

    private BookmarksCollectionFragmentViewModel injectBookmarksCollectionFragmentViewModel(BookmarksCollectionFragmentViewModel instance) {
        BookmarksCollectionFragmentViewModel_MembersInjector.injectCamFindApi(instance, provideCamFindApi$app_releaseProvider.get());
        return instance;
    }

    /**
     * Only place the ADSCloudSightApi provider is read, passed through injectAdsCloudSightApi
     * rather than any CloudSight setter.
     */
    private AdsFragmentViewModel injectAdsFragmentViewModel(AdsFragmentViewModel instance) {
        AdsFragmentViewModel_MembersInjector.injectAdsCloudSightApi(instance, provideCloudSightAdsApi$app_releaseProvider.get());
        return instance;
    }

    private BuySimilarActivityViewModel injectBuySimilarActivityViewModel(BuySimilarActivityViewModel instance) {
        BuySimilarActivityViewModel_MembersInjector.injectCamFindApi(instance, provideCamFindApi$app_releaseProvider.get());
        return instance;
    }

    private RelatedImagesActivityViewModel injectRelatedImagesActivityViewModel(RelatedImagesActivityViewModel instance) {
        RelatedImagesActivityViewModel_MembersInjector.injectBingApi(instance, provideBingApi$app_releaseProvider.get());
        return instance;
    }

    /**
     * Same two-client order as the fragment helper above: CamFindApi, then CloudSightApi, both
     * taken from this injector's caches.
     */
    private RelatedPostsActivityViewModel injectRelatedPostsActivityViewModel(RelatedPostsActivityViewModel instance) {
        RelatedPostsActivityViewModel_MembersInjector.injectCamFindApi(instance, provideCamFindApi$app_releaseProvider.get());
        RelatedPostsActivityViewModel_MembersInjector.injectCloudSightApi(instance, provideCloudSightApi$app_releaseProvider.get());
        return instance;
    }

    private WebSearchActivityViewModel injectWebSearchActivityViewModel(WebSearchActivityViewModel instance) {
        WebSearchActivityViewModel_MembersInjector.injectSherlockApi(instance, provideSherlockApi$app_releaseProvider.get());
        return instance;
    }

    private MoviesActivityViewModel injectMoviesActivityViewModel(MoviesActivityViewModel instance) {
        MoviesActivityViewModel_MembersInjector.injectGoogleApis(instance, provideGoogleApis$app_releaseProvider.get());
        return instance;
    }

    private MapSearchDetailViewModel injectMapSearchDetailViewModel(MapSearchDetailViewModel instance) {
        MapSearchDetailViewModel_MembersInjector.injectGoogleMapsApi(instance, provideGoogleMapsApi$app_releaseProvider.get());
        return instance;
    }

    private CommentPostListViewModel injectCommentPostListViewModel(CommentPostListViewModel instance) {
        CommentPostListViewModel_MembersInjector.injectCamFindApi(instance, provideCamFindApi$app_releaseProvider.get());
        return instance;
    }

    private RegistrationViewModel injectRegistrationViewModel(RegistrationViewModel instance) {
        RegistrationViewModel_MembersInjector.injectCamFindApi(instance, provideCamFindApi$app_releaseProvider.get());
        return instance;
    }

    private ForgotPasswordViewModel injectForgotPasswordViewModel(ForgotPasswordViewModel instance) {
        ForgotPasswordViewModel_MembersInjector.injectCamFindApi(instance, provideCamFindApi$app_releaseProvider.get());
        return instance;
    }

    private ResetPasswordViewModel injectResetPasswordViewModel(ResetPasswordViewModel instance) {
        ResetPasswordViewModel_MembersInjector.injectCamFindApi(instance, provideCamFindApi$app_releaseProvider.get());
        return instance;
    }

    private UserProfileViewModel injectUserProfileViewModel(UserProfileViewModel instance) {
        UserProfileViewModel_MembersInjector.injectCamFindApi(instance, provideCamFindApi$app_releaseProvider.get());
        return instance;
    }

    /**
     * Reads IsbnDbAPI first, then BingApi; the Bing client may already exist from an earlier
     * related-image injection, in which case only the ISBN client can be built here.
     */
    private RecognitionIsbnViewModel injectRecognitionIsbnViewModel(RecognitionIsbnViewModel instance) {
        RecognitionIsbnViewModel_MembersInjector.injectIsbnDbAPI(instance, provideIsbnDbApi$app_releaseProvider.get());
        RecognitionIsbnViewModel_MembersInjector.injectBingApi(instance, provideBingApi$app_releaseProvider.get());
        return instance;
    }

    private InterestsViewModel injectInterestsViewModel(InterestsViewModel instance) {
        InterestsViewModel_MembersInjector.injectCamFindApi(instance, provideCamFindApi$app_releaseProvider.get());
        return instance;
    }

    private UserPostsViewModel injectUserPostsViewModel(UserPostsViewModel instance) {
        UserPostsViewModel_MembersInjector.injectCamFindApi(instance, provideCamFindApi$app_releaseProvider.get());
        return instance;
    }

    private SharePostViewModel injectSharePostViewModel(SharePostViewModel instance) {
        SharePostViewModel_MembersInjector.injectCamFindApi(instance, provideCamFindApi$app_releaseProvider.get());
        return instance;
    }

    private DiscoveryFeedViewModel injectDiscoveryFeedViewModel(DiscoveryFeedViewModel instance) {
        DiscoveryFeedViewModel_MembersInjector.injectCamFindApi(instance, provideCamFindApi$app_releaseProvider.get());
        return instance;
    }

    private FeedViewModel injectFeedViewModel(FeedViewModel instance) {
        FeedViewModel_MembersInjector.injectCamFindApi(instance, provideCamFindApi$app_releaseProvider.get());
        return instance;
    }

    private ProfilePageViewModel injectProfilePageViewModel(ProfilePageViewModel instance) {
        ProfilePageViewModel_MembersInjector.injectCamFindApi(instance, provideCamFindApi$app_releaseProvider.get());
        return instance;
    }

    /**
     * Sets CamFindApi, then GoogleApis. The GoogleApis client is the one the movie helpers also
     * receive, so the settings view model and the movie view models share it.
     */
    private MainProfileSettingsViewModel injectMainProfileSettingsViewModel(MainProfileSettingsViewModel instance) {
        MainProfileSettingsViewModel_MembersInjector.injectCamFindApi(instance, provideCamFindApi$app_releaseProvider.get());
        MainProfileSettingsViewModel_MembersInjector.injectGoogleApis(instance, provideGoogleApis$app_releaseProvider.get());
        return instance;
    }

    private PostActivityViewModel injectPostActivityViewModel(PostActivityViewModel instance) {
        PostActivityViewModel_MembersInjector.injectCamFindApi(instance, provideCamFindApi$app_releaseProvider.get());
        return instance;
    }

    private ReminderViewModel injectReminderViewModel(ReminderViewModel instance) {
        ReminderViewModel_MembersInjector.injectCamFindApi(instance, provideCamFindApi$app_releaseProvider.get());
        return instance;
    }

    private FollowingFollowersViewModel injectFollowingFollowersViewModel(FollowingFollowersViewModel instance) {
        FollowingFollowersViewModel_MembersInjector.injectCamFindApi(instance, provideCamFindApi$app_releaseProvider.get());
        return instance;
    }

    private NotificationsViewModel injectNotificationsViewModel(NotificationsViewModel instance) {
        NotificationsViewModel_MembersInjector.injectCamFindApi(instance, provideCamFindApi$app_releaseProvider.get());
        return instance;
    }

    private SearchViewModel injectSearchViewModel(SearchViewModel instance) {
        SearchViewModel_MembersInjector.injectCamFindApi(instance, provideCamFindApi$app_releaseProvider.get());
        return instance;
    }

    private RecognitionImageResultViewModel injectRecognitionImageResultViewModel(RecognitionImageResultViewModel instance) {
        RecognitionImageResultViewModel_MembersInjector.injectCamFindApi(instance, provideCamFindApi$app_releaseProvider.get());
        return instance;
    }

    private QuestionsViewModel injectQuestionsViewModel(QuestionsViewModel instance) {
        QuestionsViewModel_MembersInjector.injectCamFindApi(instance, provideCamFindApi$app_releaseProvider.get());
        return instance;
    }

    private MainActivityViewModel injectMainActivityViewModel(MainActivityViewModel instance) {
        MainActivityViewModel_MembersInjector.injectCamFindApi(instance, provideCamFindApi$app_releaseProvider.get());
        return instance;
    }

    /**
     * Last helper; like every helper it returns the instance it received, with the client already
     * set on it.
     */
    private RelatedPostViewModel injectRelatedPostViewModel(RelatedPostViewModel instance) {
        RelatedPostViewModel_MembersInjector.injectCamFindApi(instance, provideCamFindApi$app_releaseProvider.get());
        return instance;
    }

    /**
     * Collects the single NetworkModule this injector needs. It is private, and callers reach it
     * only through the ViewModelInjector.Builder interface returned by builder(). It can be built
     * more than once, giving separate injectors with separate caches over the same module.
     */
    private static final class Builder implements ViewModelInjector.Builder {
        /**
         * Stays null until networkModule(...) is called; build() treats null as not set.
         */
        private NetworkModule networkModule;

        /**
         * Checks that a module was given, then constructs the injector, which reads this field
         * during construction.
         */
        @Override
        public ViewModelInjector build() {
            // Catches the case where networkModule(...) was never called. The exception message is
            // the module's canonical class name followed by " must be set".
            if (networkModule == null) {
                throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
            }
            // Passes the builder itself; the constructor copies the module into each provider, so
            // the builder is not kept by the injector.
            return new DaggerViewModelInjector(this);
        }

        /**
         * Returns the concrete Builder type for chaining. Calling it again replaces the earlier
         * module, and only the last one given before build() is used.
         */
        @Override
        public Builder networkModule(NetworkModule networkModule) {
            // Preconditions.checkNotNull throws NullPointerException on null, so a null module
            // fails here rather than later in build() or inside a provider.
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }
    }
}
