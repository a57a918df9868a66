/*
 * Builds AppDatabase with Room on named files and exercises three DAOs: scoop folders and images,
 * search history, and cached post comments. open keeps every database it builds, so the @After
 * method closes them all. io runs each DAO call on Schedulers.io() and blocks for its result,
 * since Room refuses queries on the main thread. The scoops test opens the same file twice to
 * check that what one instance wrote is read by another.
 */
package com.evmeria.camfind.model.database

import androidx.room.Room
import com.evmeria.camfind.model.CamFindPostComment
import com.evmeria.camfind.model.Scoop
import com.evmeria.camfind.model.SearchHistory
import com.evmeria.camfind.utils.SharedPreferencesHelper
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The DAOs as the screens use them: each screen builds AppDatabase under the file name it names
 * and calls its DAO off the main thread (Schedulers.io()), as Room requires.
 */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    /**
     * Every database opened during a test; close() closes each of them after it.
     */
    private val opened = ArrayList<AppDatabase>()

    private fun open(name: String): AppDatabase =
        Room.databaseBuilder(RuntimeEnvironment.getApplication().applicationContext, AppDatabase::class.java, name)
            .build().also { opened.add(it) }

    /**
     * T : Any because fromCallable turns a null result into an error; calls that return Unit still
     * pass.
     */
    private fun <T : Any> io(call: () -> T): T =
        Observable.fromCallable(call).subscribeOn(Schedulers.io()).blockingFirst()

    @After
    fun close() = opened.forEach { it.close() }

    @Test
    fun scoopsSavedIntoAFolderAreReadBackAndDeletedByFolder() {
        SharedPreferencesHelper.userId = 17L
        val saving = open("scoops").camFindScoopsDao()

        // MainScoopsFragment creates the folder, ScoopsActivity saves a photo, a reminder stores a
        // hidden scoop; ImageFolderFragment then moves the photo into the folder.
        val folder = io {
            // Read back by path so that folder.id is the stored row's id, used below as the
            // category id.
            saving.insert(Scoop(0, SharedPreferencesHelper.userId, "Trips", imagePath = "/scoops/Trips"))
            saving.getByPath("/scoops/Trips")
        }
        io {
            saving.insert(Scoop(0L, SharedPreferencesHelper.userId, "private", -1L, "/private/beach.jpg", "beach.jpg"))
            saving.insert(Scoop(0, SharedPreferencesHelper.userId, "/cache/lamp.jpg", -3, "/cache/lamp.jpg", "lamp.jpg"))
        }
        val photo = io { saving.getByPath("/private/beach.jpg") }
        // The photo moves under the folder's path: "/scoops/Trips" + "/" + "beach.jpg" gives
        // "/scoops/Trips/beach.jpg".
        photo.imagePath = folder.imagePath + "/" + photo.imageName
        photo.scoopFolderId = folder.id
        photo.scoopName = folder.scoopName
        io { saving.update(photo) }

        // Another screen opens the same file.
        val dao = open("scoops").camFindScoopsDao()
        // Only the Trips row is listed as a folder, and after the move only the beach photo is
        // listed as an image; the lamp row appears in neither list.
        assertEquals(listOf("Trips"), io { dao.getAllScoopFolders() }.map { it.scoopName })
        assertEquals(listOf("/scoops/Trips/beach.jpg"), io { dao.getByCategoryId(folder.id) }.map { it.imagePath })
        assertEquals(listOf("/scoops/Trips/beach.jpg"), io { dao.getAllScoopImages() }.map { it.imagePath })

        // Deleting by the folder's id removes the moved photo, so the image list is empty
        // afterwards too.
        io { dao.deleteByCategoryId(folder.id) }
        assertEquals(emptyList<Scoop>(), io { dao.getByCategoryId(folder.id) })
        assertEquals(emptyList<Scoop>(), io { dao.getAllScoopImages() })
    }

    @Test
    fun searchHistoryIsListedInOrderAndDeletedOneByOneAndAllAtOnce() {
        val dao = open("search_history").searchHistoryDao()
        // RecognitionImageResultViewModel stores each recognition; a repeated token replaces its
        // entry instead of adding a second one.
        io {
            dao.insert(SearchHistory("tok-1", "red mug", "https://img.example/1.jpg", 1000L))
            dao.insert(SearchHistory("tok-2", "blue shoe", null, 2000L))
            dao.insert(SearchHistory("tok-3", "green lamp", "https://img.example/3.jpg", 3000L))
            // Same id "tok-1" again, now with 4000: three rows remain, not four, and red mug is
            // now listed after green lamp (3000).
            dao.insert(SearchHistory("tok-1", "red mug", "https://img.example/1.jpg", 4000L))
        }
        val shown = io { dao.getAllSearchHistory() }
        assertEquals(listOf("blue shoe", "green lamp", "red mug"), shown.map { it.title })
        assertEquals(SearchHistory("tok-2", "blue shoe", null, 2000L), shown[0])

        // SearchHistoryActivityViewModel: a swiped row, then "clear history".
        assertEquals(1, io { dao.delete(shown[1]) })
        assertEquals(listOf("tok-2", "tok-1"), io { dao.getAllSearchHistory() }.map { it.id })
        assertEquals(2, io { dao.deleteAll() })
        assertEquals(emptyList<SearchHistory>(), io { dao.getAllSearchHistory() })
    }

    @Test
    fun aPostsCachedCommentsAreCounted() {
        val dao = open("coments").camFindPostCommentDao()
        // The first argument is true only for id 2, so the rows differ in more than ids and text.
        fun comment(id: Long, postId: Long, receiverId: Long?) = CamFindPostComment(
            id == 2L, "https://img.example/a.png", 5L, "ann", "comment $id", "2020-05-01", id, postId, receiverId, "bob")

        // CommentPostListViewModel caches every fetch; fetching again replaces the same comments.
        io { dao.insertAll(comment(1, 7, null), comment(2, 7, 9L), comment(3, 8, null)) }
        // Re-inserting comments 1 and 2 leaves post 7 with two rows, not four; comment 3 belongs
        // to post 8.
        io { dao.insertAll(comment(1, 7, null), comment(2, 7, 9L)) }

        assertEquals(2, io { dao.getCommentCountByPostId(7) })
        // A post with no cached comments counts 0 rather than failing.
        assertEquals(0, io { dao.getCommentCountByPostId(99) })
        // List equality also checks that comment 1 is returned before comment 2.
        assertEquals(listOf(comment(1, 7, null), comment(2, 7, 9L)), io { dao.getCommentByPostId(7) })
    }
}
