/*
 * Declares the Room database. The five entity classes listed in @Database become its tables at
 * schema version 1, and each abstract accessor returns the DAO that Room generates for one group
 * of queries.
 */
package com.evmeria.camfind.model.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.evmeria.camfind.model.CamFindPostComment
import com.evmeria.camfind.model.Post
import com.evmeria.camfind.model.PostCategory
import com.evmeria.camfind.model.Scoop
import com.evmeria.camfind.model.SearchHistory

/**
 * Room checks these entities against the schema stored for version 1, so changing an entity
 * requires a version change.
 */
@Database(
    entities = [
        Scoop::class,
        SearchHistory::class,
        Post::class,
        PostCategory::class,
        CamFindPostComment::class
    ], version = 1
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun camFindScoopsDao(): CamFindScoopsDao
    abstract fun searchHistoryDao(): SearchHistoryDao
    abstract fun postDao(): PostDao
    abstract fun camFindPostCategoryDao(): CamFindPostCategoryDao
    abstract fun camFindPostCommentDao(): CamFindPostCommentDao
    abstract fun camFindUserInterestsDao(): UserInterestsDao
}
