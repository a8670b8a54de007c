/*
 * Room DAO for user_simple_info that offers reads and writes in both RxJava or blocking form and
 * coroutine form, so callers can use either style. Every insert uses REPLACE, so a row with an
 * existing uid overwrites the old one.
 */
package com.drarivio.pati.data.local.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.drarivio.pati.model.UserSimpleInfo
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface UserSimpleInfoDao {

    /**
     * These plain, non-suspend inserts run on the calling thread. Room rejects main-thread calls
     * unless the builder allows them, and getDatabase does not.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(list: List<UserSimpleInfo>)

    @Query("SELECT * FROM user_simple_info")
    fun getAllUser(): Single<List<UserSimpleInfo>>

    @Query("SELECT * FROM user_simple_info WHERE uid IN (:ids)")
    suspend fun getUserByCoroutine(ids: List<Long>): List<UserSimpleInfo>?

    @Query("select * from user_simple_info where uid=:uid")
    fun getUser(uid: Long): Single<UserSimpleInfo?>

    @Query("select * from user_simple_info where uid=:uid")
    suspend fun getUserByCoroutine(uid: Long): UserSimpleInfo?

    @Delete
    fun delete(user: UserSimpleInfo): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(user: UserSimpleInfo)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertByCoroutine(user: UserSimpleInfo)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllByCoroutine(list: List<UserSimpleInfo>)
}
