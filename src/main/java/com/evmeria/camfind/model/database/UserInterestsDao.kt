/*
 * Room queries that read, clear and bulk-insert user_interests rows as PostCategory. Replacing the
 * set takes deleteAll, then insertAll, since insertAll only adds or replaces rows by key.
 */
package com.evmeria.camfind.model.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evmeria.camfind.model.PostCategory

@Dao
interface UserInterestsDao {
    @Query("SELECT * FROM user_interests")
    fun getAll(): List<PostCategory>

    @Query("DELETE FROM user_interests")
    fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg category: PostCategory)
}
