/*
 * Room DAO for the User table, with suspend functions to look up, delete and save a user; saving
 * an existing uid overwrites that row.
 */
package com.drarivio.pati.data.local.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.drarivio.pati.model.User

@Dao
interface UserDao {

    @Query("select * from user where uid=:uid")
    suspend fun getUser(uid: Long): User?

    @Delete
    suspend fun delete(user: User)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(user: User)
}
