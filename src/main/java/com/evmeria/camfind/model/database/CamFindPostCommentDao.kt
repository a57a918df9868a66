/*
 * Room access to the post_comment table, which upserts comments singly or in bulk and reads them,
 * either all at once or filtered by post_id.
 */
package com.evmeria.camfind.model.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evmeria.camfind.model.CamFindPostComment

@Dao
interface CamFindPostCommentDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg posts: CamFindPostComment)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(post: CamFindPostComment)

    @Query("SELECT * FROM post_comment")
    fun getAll(): List<CamFindPostComment>

    @Query("SELECT * FROM post_comment where post_id = :postId")
    fun getCommentByPostId(postId: Long): List<CamFindPostComment>

    /**
     * COUNT(*) yields 0 when the post has no comments, so no null case arises.
     */
    @Query("SELECT COUNT(*) FROM post_comment where post_id = :postId")
    fun getCommentCountByPostId(postId: Long): Int
}
