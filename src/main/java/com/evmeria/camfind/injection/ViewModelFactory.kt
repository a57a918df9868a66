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
                // Each database file name gets one Room handle per application, shared by every
                // call. Branches that name the same file share stored data.
                val db = database("coments")
                CommentPostListViewModel(db.camFindPostCommentDao()) as T
            }
            modelClass.isAssignableFrom(InterestsViewModel::class.java) -> {
                val db = database("user_categories")
                InterestsViewModel(db.camFindPostCategoryDao()) as T
            }
            modelClass.isAssignableFrom(RecognitionImageResultViewModel::class.java) -> {
                // The history DAO comes from the search_history file and the scoops DAO from the
                // scoops file, the same file the scoops screen reads.
                val db = database("search_history")
                RecognitionImageResultViewModel(db.searchHistoryDao(),database("scoops").camFindScoopsDao()) as T
            }
            modelClass.isAssignableFrom(SearchHistoryActivityViewModel::class.java) -> {
                val db = database("search_history")
                SearchHistoryActivityViewModel(db.searchHistoryDao()) as T
            }
            modelClass.isAssignableFrom(ScoopsActivityViewModel::class.java) -> {
                val db = database("scoops")
                ScoopsActivityViewModel(db.camFindScoopsDao()) as T
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    private fun database(name: String): AppDatabase = synchronized(databases) {
        databases.getOrPut(application to name) {
            Room.databaseBuilder(
                application.applicationContext,
                AppDatabase::class.java, name
            ).build()
        }
    }

    companion object {

        private val databases = HashMap<Pair<Application, String>, AppDatabase>()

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
