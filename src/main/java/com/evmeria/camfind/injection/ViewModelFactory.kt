package com.evmeria.camfind.injection

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room

import com.evmeria.camfind.model.database.AppDatabase
import com.evmeria.camfind.ui.login.InterestsViewModel
import com.evmeria.camfind.ui.main.recognition.RecognitionImageResultViewModel
import com.evmeria.camfind.ui.postactivity.CommentPostListViewModel
import com.evmeria.camfind.ui.profile.settings.SearchHistoryActivityViewModel
import com.evmeria.camfind.ui.scoops.ScoopsActivityViewModel

/**
 * Builds the Room-backed ViewModels from one Application. Any class not listed below is rejected
 * with IllegalArgumentException.
 */
class ViewModelFactory(private val application: Application) :
    ViewModelProvider.NewInstanceFactory() {

    /**
     * Creates a new instance of the given `Class`.
     * <p>
     *
     * @param modelClass a `Class` whose instance is requested
     * @return a newly created ViewModel
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true when modelClass is the listed class or one of its supertypes,
        // so the first matching branch wins. For example, asking for ViewModel::class.java returns
        // a CommentPostListViewModel. The cast to T holds because the built object is an instance
        // of modelClass.
        return when {
            modelClass.isAssignableFrom(CommentPostListViewModel::class.java) -> {
                // Each call builds a separate Room handle. The third argument is the database file
                // name, so branches that name the same file share stored data.
                val db = Room.databaseBuilder(
                    application.applicationContext,
                    AppDatabase::class.java, "coments"
                ).build()
                CommentPostListViewModel(db.camFindPostCommentDao()) as T
            }
            modelClass.isAssignableFrom(InterestsViewModel::class.java) -> {
                val db = Room.databaseBuilder(
                    application.applicationContext,
                    AppDatabase::class.java, "user_categories"
                ).build()
                InterestsViewModel(db.camFindPostCategoryDao()) as T
            }
            modelClass.isAssignableFrom(RecognitionImageResultViewModel::class.java) -> {
                // Both DAOs come from the search_history file, so the scoops DAO here reads that
                // file rather than the scoops file opened below.
                val db = Room.databaseBuilder(
                    application.applicationContext,
                    AppDatabase::class.java, "search_history"
                ).build()
                RecognitionImageResultViewModel(db.searchHistoryDao(),db.camFindScoopsDao()) as T
            }
            modelClass.isAssignableFrom(SearchHistoryActivityViewModel::class.java) -> {
                val db = Room.databaseBuilder(
                    application.applicationContext,
                    AppDatabase::class.java, "search_history"
                ).build()
                SearchHistoryActivityViewModel(db.searchHistoryDao()) as T
            }
            modelClass.isAssignableFrom(ScoopsActivityViewModel::class.java) -> {
                val db = Room.databaseBuilder(
                    application.applicationContext,
                    AppDatabase::class.java, "scoops"
                ).build()
                ScoopsActivityViewModel(db.camFindScoopsDao()) as T
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    companion object {

        @Volatile private var INSTANCE: ViewModelFactory? = null

        fun getInstance(application: Application): ViewModelFactory {
            // The @Volatile field makes a published INSTANCE visible to other threads. The second
            // null check inside the lock stops two racing callers from each building a factory.
            // Only the first application passed in is kept; later arguments are ignored.
            return INSTANCE ?: synchronized(ViewModelFactory::class.java) {
                INSTANCE ?: ViewModelFactory(application)
                    .also { INSTANCE = it }
            }
        }

        /**
         * The next getInstance call then builds a new factory with whatever application it is
         * given.
         */
        fun destroyInstance() {
            INSTANCE = null
        }
    }
}
