package com.evmeria.camfind.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A post stored by PostDao in the table "post"; AppDatabase and PostDao are its only users.
 */
@Entity(tableName = "post")
data class Post(@PrimaryKey val id: Long)
