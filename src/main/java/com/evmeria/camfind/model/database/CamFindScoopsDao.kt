/*
 * Room queries over the scoops table. They split a user's rows into images and folders, look rows
 * up by id, path or category, and upsert, update or delete them. Insert and insertAll use REPLACE,
 * so a row with an existing key is swapped out. Every method is synchronous and returns once
 * SQLite finishes.
 */
package com.evmeria.camfind.model.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.evmeria.camfind.model.Scoop
import com.evmeria.camfind.utils.SharedPreferencesHelper

@Dao
interface CamFindScoopsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg scoops: Scoop)

    /**
     * Returns the SQLite rowId of the inserted or replacing row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(scoop: Scoop): Long

    /**
     * When the caller omits userId, the default reads SharedPreferencesHelper at that call. Rows
     * whose scoop_type is NULL fail the != test and are left out.
     */
    @Query("SELECT * FROM scoops WHERE created_by = :userId AND scoop_type != 'folder' ")
    fun getAllScoopImages(userId: Long = SharedPreferencesHelper.userId): List<Scoop>

    @Query("SELECT * FROM scoops WHERE created_by = :userId AND is_folder = 1")
    fun getAllScoopFolders(userId: Long = SharedPreferencesHelper.userId): List<Scoop>

    @Query("SELECT * FROM scoops")
    fun getAllScoops(): List<Scoop>

    @Update
    fun update(scoop: Scoop)

    @Update
    fun updateAll(scoopList: List<Scoop>)

    /**
     * Matches by primary key and returns the number of rows removed, which is 0 if none matched.
     */
    @Delete
    fun delete(scoop: Scoop): Int

    @Delete
    fun deleteAll(scoop: List<Scoop>): Int

    /**
     * Clears the whole table and returns how many rows it removed, unlike the list overload above,
     * which deletes by key.
     */
    @Query("DELETE FROM scoops")
    fun deleteAll(): Int

    @Query("SELECT * FROM scoops WHERE category_id is :categoryId")
    fun getByCategoryId(categoryId: Long): List<Scoop>

    /**
     * With a non-null parameter, IS behaves like =. The method returns null when no row has that
     * id.
     */
    @Query("SELECT * FROM scoops WHERE id is :id")
    fun getById(id: Long): Scoop?

    @Query("SELECT * FROM scoops WHERE path is :path")
    fun getByPath(path: String): Scoop

    @Query("DELETE FROM scoops WHERE category_id is :categoryId")
    fun deleteByCategoryId(categoryId: Long)
}
