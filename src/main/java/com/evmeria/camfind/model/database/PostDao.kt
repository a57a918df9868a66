/*
 * Room access to the post table, with REPLACE upserts and a full read.
 */
package com.evmeria.camfind.model.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evmeria.camfind.model.Post

@Dao
interface PostDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg posts: Post)

    @Query("SELECT * FROM post")
    fun getAll(): List<Post>
}
