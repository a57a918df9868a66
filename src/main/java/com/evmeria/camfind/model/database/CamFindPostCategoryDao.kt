/*
 * Room queries over the category table that read rows by the pseudo flag or read all rows, and
 * upsert categories, where REPLACE swaps out any row whose key already exists.
 */
package com.evmeria.camfind.model.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evmeria.camfind.model.PostCategory

@Dao
interface CamFindPostCategoryDao {
    @Query("SELECT * FROM category where pseudo = :isPseudo")
    fun getCategoryPseudo(isPseudo: Boolean): List<PostCategory>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg category: PostCategory)

    @Query("SELECT * FROM category")
    fun getAll(): List<PostCategory>
}
