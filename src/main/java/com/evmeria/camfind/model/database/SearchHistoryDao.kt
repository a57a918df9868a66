/*
 * Room access to the search_history table. It upserts entries, reads them all or by id, updates or
 * deletes one by primary key, and clears the table.
 */
package com.evmeria.camfind.model.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.evmeria.camfind.model.SearchHistory

@Dao
interface SearchHistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg history: SearchHistory)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(history: SearchHistory)

    @Query("SELECT * FROM search_history")
    fun getAllSearchHistory(): List<SearchHistory>

    @Update
    fun update(history: SearchHistory)

    /**
     * Returns 0 when no row with that primary key exists.
     */
    @Delete
    fun delete(history: SearchHistory): Int

    /**
     * Returns null when no entry has this id.
     */
    @Query("SELECT * FROM search_history WHERE id is :id")
    fun getById(id: Long): SearchHistory?

    @Query("DELETE FROM search_history")
    fun deleteAll(): Int
}
