/*
 * Defines the app's Room database holding the User and UserSimpleInfo tables at schema version 19,
 * exposes a DAO for each, and hands out one shared instance. getDatabase builds that instance
 * lazily under a lock, using the application context from PatiApplication, and registers an
 * ordered chain of migrations. When an older database file is opened, Room applies each step from
 * the stored version up to 19 in sequence. Most steps before 17 drop a table and recreate it with
 * its new column set, while the last two add columns in place. A fresh install skips the chain and
 * gets its tables created straight from the entity classes.
 */
package com.drarivio.pati.data.local.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.drarivio.pati.PatiApplication
import com.drarivio.pati.model.User
import com.drarivio.pati.model.UserSimpleInfo
import timber.log.Timber

/**
 * The version must equal the end of the last migration below. Raising it requires a matching
 * MIGRATION_19_20 added to addMigrations, or Room throws when it opens an existing version-19
 * file.
 */
@Database(entities = [User::class, UserSimpleInfo::class], version = 19)
abstract class AppDatabase : RoomDatabase() {

    /**
     * Room generates both accessor bodies, and the returned DAOs run their queries against this
     * database.
     */
    abstract fun getUserDao(): UserDao
    abstract fun getUserSimpleInfoDao(): UserSimpleInfoDao

    /**
     * Holds the shared instance and the migration chain, so all state here is process-wide.
     */
    companion object DatabaseHolder {
        /**
         * Null until the first getDatabase call finishes building. After that it is read without
         * the lock on the fast path.
         */
        private var INSTANCE: AppDatabase? = null
        /**
         * File name Room opens in the app's database directory. Changing it would open a separate,
         * empty database instead of migrating the existing one.
         */
        private const val DATABASE_NAME = "pati"
        /**
         * Monitor guarding creation, so concurrent first callers build the database only once.
         */
        private val LOCK = Any()

        /**
         * Each early step drops User and recreates it with the next column set, so cached User
         * rows are discarded rather than copied. The drop is needed because CREATE IF NOT EXISTS
         * alone would keep the old columns, and Room's schema check after migrating would then
         * fail.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("drop table User")
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS User (`uid` INTEGER NOT NULL, `name` TEXT, `icon` TEXT, `birth` INTEGER NOT NULL, `sign` TEXT, `desc` TEXT, `face` TEXT, `pose` TEXT, `figure` TEXT, `bg_color` TEXT, `dress` TEXT, `gender` INTEGER NOT NULL, `province` TEXT, `city` TEXT, `followed` INTEGER NOT NULL, `tag` TEXT, `tex` TEXT, PRIMARY KEY(`uid`))"
                )
            }
        }

        /**
         * Adds init_status. Because the table starts empty, the NOT NULL column needs no default
         * for old rows.
         */
        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("drop table User")
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS User (`uid` INTEGER NOT NULL, `name` TEXT, `icon` TEXT, `birth` INTEGER NOT NULL, `sign` TEXT, `desc` TEXT, `face` TEXT, `pose` TEXT, `figure` TEXT, `bg_color` TEXT, `dress` TEXT, `gender` INTEGER NOT NULL, `province` TEXT, `city` TEXT, `followed` INTEGER NOT NULL, `tag` TEXT, `tex` TEXT, `init_status` INTEGER NOT NULL, PRIMARY KEY(`uid`))"
                )
            }
        }

        /**
         * Adds photos to the recreated User table.
         */
        private val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("drop table User")
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS User (`uid` INTEGER NOT NULL, `name` TEXT, `icon` TEXT, `birth` INTEGER NOT NULL, `sign` TEXT, `desc` TEXT, `face` TEXT, `pose` TEXT, `figure` TEXT, `photos` TEXT, `bg_color` TEXT, `dress` TEXT, `gender` INTEGER NOT NULL, `province` TEXT, `city` TEXT, `followed` INTEGER NOT NULL, `tag` TEXT, `tex` TEXT, `init_status` INTEGER NOT NULL, PRIMARY KEY(`uid`))"
                )

            }
        }

        /**
         * Adds fullPhoto to the recreated User table.
         */
        private val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("drop table User")
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS User (`uid` INTEGER NOT NULL, `name` TEXT, `icon` TEXT, `birth` INTEGER NOT NULL, `sign` TEXT, `desc` TEXT, `face` TEXT, `pose` TEXT, `figure` TEXT, `photos` TEXT, `bg_color` TEXT, `dress` TEXT, `gender` INTEGER NOT NULL, `province` TEXT, `city` TEXT, `followed` INTEGER NOT NULL, `tag` TEXT, `tex` TEXT, `fullPhoto` TEXT, `init_status` INTEGER NOT NULL, PRIMARY KEY(`uid`))"
                )
            }
        }
        /**
         * Adds material to the recreated User table.
         */
        private val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("drop table User")
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS User (`uid` INTEGER NOT NULL, `name` TEXT, `icon` TEXT, `birth` INTEGER NOT NULL, `sign` TEXT, `desc` TEXT, `face` TEXT, `pose` TEXT, `figure` TEXT, `photos` TEXT, `bg_color` TEXT, `dress` TEXT, `gender` INTEGER NOT NULL, `province` TEXT, `city` TEXT, `followed` INTEGER NOT NULL, `tag` TEXT, `tex` TEXT, `fullPhoto` TEXT, `material` TEXT,  `init_status` INTEGER NOT NULL, PRIMARY KEY(`uid`))"
                )
            }
        }
        /**
         * Adds invite_golds and inviter to the recreated User table.
         */
        private val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("drop table User")
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS User (`uid` INTEGER NOT NULL, `name` TEXT, `icon` TEXT, `birth` INTEGER NOT NULL, `sign` TEXT, `desc` TEXT, `face` TEXT, `pose` TEXT, `figure` TEXT, `photos` TEXT, `bg_color` TEXT, `dress` TEXT, `gender` INTEGER NOT NULL, `province` TEXT, `city` TEXT, `followed` INTEGER NOT NULL, `tag` TEXT, `tex` TEXT, `fullPhoto` TEXT, `material` TEXT,  `init_status` INTEGER NOT NULL, `invite_golds` INTEGER NOT NULL, `inviter` TEXT, PRIMARY KEY(`uid`))"
                )
            }
        }
        /**
         * Adds age to the recreated User table.
         */
        private val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("drop table User")
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS User (`uid` INTEGER NOT NULL, `name` TEXT, `icon` TEXT, `birth` INTEGER NOT NULL, `sign` TEXT, `desc` TEXT, `face` TEXT, `pose` TEXT, `figure` TEXT, `photos` TEXT, `bg_color` TEXT,`age` INTEGER NOT NULL,`dress` TEXT, `gender` INTEGER NOT NULL, `province` TEXT, `city` TEXT, `followed` INTEGER NOT NULL, `tag` TEXT, `tex` TEXT, `fullPhoto` TEXT, `material` TEXT,  `init_status` INTEGER NOT NULL, `invite_golds` INTEGER NOT NULL, `inviter` TEXT, PRIMARY KEY(`uid`))"
                )
            }
        }
        /**
         * Adds type to the recreated User table.
         */
        private val MIGRATION_8_9 = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("drop table User")
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS User (`uid` INTEGER NOT NULL, `name` TEXT, `icon` TEXT, `birth` INTEGER NOT NULL, `sign` TEXT, `desc` TEXT, `face` TEXT, `pose` TEXT, `figure` TEXT, `photos` TEXT, `bg_color` TEXT,`age` INTEGER NOT NULL,`dress` TEXT, `gender` INTEGER NOT NULL, `province` TEXT, `city` TEXT, `followed` INTEGER NOT NULL, `tag` TEXT, `tex` TEXT, `fullPhoto` TEXT, `material` TEXT,  `init_status` INTEGER NOT NULL, `invite_golds` INTEGER NOT NULL, `inviter` TEXT,  `type` INTEGER NOT NULL, PRIMARY KEY(`uid`))"
                )
            }
        }
        /**
         * Adds newly to the recreated User table.
         */
        private val MIGRATION_9_10 = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("drop table User")
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS User (`uid` INTEGER NOT NULL, `name` TEXT, `icon` TEXT, `birth` INTEGER NOT NULL, `sign` TEXT, `desc` TEXT, `face` TEXT, `pose` TEXT, `figure` TEXT, `photos` TEXT, `bg_color` TEXT,`age` INTEGER NOT NULL,`dress` TEXT, `gender` INTEGER NOT NULL, `province` TEXT, `city` TEXT, `followed` INTEGER NOT NULL, `tag` TEXT, `tex` TEXT, `fullPhoto` TEXT, `material` TEXT,  `init_status` INTEGER NOT NULL, `invite_golds` INTEGER NOT NULL, `inviter` TEXT,  `type` INTEGER NOT NULL,  `newly` INTEGER NOT NULL, PRIMARY KEY(`uid`))"
                )
            }
        }
        /**
         * This empty step exists only so Room finds a continuous path. Without it a version-10
         * file would have no route to 11, and opening it would throw.
         */
        private val MIGRATION_10_11 = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // No schema change in this version step.
            }
        }

        /**
         * Introduces user_simple_info. Dropping any existing copy first guarantees the exact
         * column set whatever state the file was in. The Timber line tags the step in logs.
         */
        private val MIGRATION_11_12 = object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Timber.tag("migrate").i("MIGRATION_11_12")
                database.execSQL("drop table IF EXISTS user_simple_info")
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS user_simple_info (`uid` INTEGER NOT NULL, `name` TEXT NOT NULL, `icon` TEXT NOT NULL, `bg` TEXT NOT NULL, `age` INTEGER NOT NULL, `gender` INTEGER NOT NULL, PRIMARY KEY(`uid`))"
                )
            }
        }

        /**
         * Recreates User with focus_count, fans_count and group_count. IF EXISTS keeps the drop
         * from failing when the table is absent.
         */
        private val MIGRATION_12_13 = object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("drop table IF EXISTS User")
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS User (`uid` INTEGER NOT NULL, `name` TEXT, `icon` TEXT, `birth` INTEGER NOT NULL, `sign` TEXT, `desc` TEXT, `face` TEXT, `pose` TEXT, `figure` TEXT, `photos` TEXT, `bg_color` TEXT,`age` INTEGER NOT NULL,`dress` TEXT, `gender` INTEGER NOT NULL, `province` TEXT, `city` TEXT, `followed` INTEGER NOT NULL, `tag` TEXT, `tex` TEXT, `fullPhoto` TEXT, `material` TEXT,  `init_status` INTEGER NOT NULL, `invite_golds` INTEGER NOT NULL, `inviter` TEXT,  `type` INTEGER NOT NULL,  `newly` INTEGER NOT NULL,  `focus_count` INTEGER NOT NULL,  `fans_count` INTEGER NOT NULL,  `group_count` INTEGER NOT NULL, PRIMARY KEY(`uid`))"
                )
            }
        }
        /**
         * Recreates user_simple_info with newly, discarding its rows.
         */
        private val MIGRATION_13_14 = object : Migration(13, 14) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Timber.tag("migrate").i("MIGRATION_13_14")
                database.execSQL("drop table IF EXISTS user_simple_info")
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS user_simple_info (`uid` INTEGER NOT NULL, `name` TEXT NOT NULL, `icon` TEXT NOT NULL, `bg` TEXT NOT NULL, `age` INTEGER NOT NULL, `gender` INTEGER NOT NULL,  `newly` INTEGER NOT NULL, PRIMARY KEY(`uid`))"
                )
            }
        }
        /**
         * Recreates user_simple_info with followed and fullPhoto added.
         */
        private val MIGRATION_14_15 = object : Migration(14, 15) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Timber.tag("migrate").i("MIGRATION_14_15")
                database.execSQL("drop table IF EXISTS user_simple_info")
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS user_simple_info (`uid` INTEGER NOT NULL, `name` TEXT NOT NULL, `icon` TEXT NOT NULL, `bg` TEXT NOT NULL, `age` INTEGER NOT NULL, `gender` INTEGER NOT NULL,   `followed` INTEGER NOT NULL,`newly` INTEGER NOT NULL,`fullPhoto` TEXT, PRIMARY KEY(`uid`))"
                )
            }
        }
        /**
         * Adds pet to User by recreating the table.
         */
        private val MIGRATION_15_16 = object : Migration(15, 16) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Timber.tag("migrate").i("MIGRATION_15_16")
                database.execSQL("drop table IF EXISTS User")
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS User (`uid` INTEGER NOT NULL, `name` TEXT, `icon` TEXT, `birth` INTEGER NOT NULL, `sign` TEXT, `desc` TEXT, `face` TEXT, `pose` TEXT, `figure` TEXT, `photos` TEXT, `bg_color` TEXT,`age` INTEGER NOT NULL,`dress` TEXT, `gender` INTEGER NOT NULL, `province` TEXT, `city` TEXT, `followed` INTEGER NOT NULL, `tag` TEXT, `tex` TEXT, `fullPhoto` TEXT, `material` TEXT,  `init_status` INTEGER NOT NULL, `invite_golds` INTEGER NOT NULL, `inviter` TEXT,  `type` INTEGER NOT NULL,  `newly` INTEGER NOT NULL,  `focus_count` INTEGER NOT NULL,  `fans_count` INTEGER NOT NULL,  `group_count` INTEGER NOT NULL, `pet` TEXT, PRIMARY KEY(`uid`))"
                )
            }
        }
        /**
         * Adds createTime to User by recreating it. This is the last User shape built from scratch
         * before columns start being added in place.
         */
        private val MIGRATION_16_17 = object : Migration(16, 17) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Timber.tag("migrate").i("MIGRATION_16_17")
                database.execSQL("drop table IF EXISTS User")
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS User (`uid` INTEGER NOT NULL, `name` TEXT, `icon` TEXT, `birth` INTEGER NOT NULL, `sign` TEXT, `desc` TEXT, `face` TEXT, `pose` TEXT, `figure` TEXT, `photos` TEXT, `bg_color` TEXT,`age` INTEGER NOT NULL,`dress` TEXT, `gender` INTEGER NOT NULL, `province` TEXT, `city` TEXT, `followed` INTEGER NOT NULL, `tag` TEXT, `tex` TEXT, `fullPhoto` TEXT, `material` TEXT,  `init_status` INTEGER NOT NULL, `invite_golds` INTEGER NOT NULL, `inviter` TEXT,  `type` INTEGER NOT NULL,  `newly` INTEGER NOT NULL,  `focus_count` INTEGER NOT NULL,  `fans_count` INTEGER NOT NULL,  `group_count` INTEGER NOT NULL, `pet` TEXT, `createTime` INTEGER NOT NULL, PRIMARY KEY(`uid`))"
                )
            }
        }
        //add friend
        private val MIGRATION_17_18 = object : Migration(17, 18) {
            // From here the steps alter tables instead of recreating them, so existing rows
            // survive. SQLite needs a default for a NOT NULL column added this way, so existing
            // rows take friend = 0.
            override fun migrate(database: SupportSQLiteDatabase) {
                Timber.tag("migrate").i("MIGRATION_17_18")
                database.execSQL("ALTER TABLE User  ADD COLUMN friend INTEGER  NOT NULL DEFAULT 0")
                // Both tables gain the column in the same step, so each matches its entity after
                // migration.
                database.execSQL("ALTER TABLE user_simple_info  ADD COLUMN friend INTEGER  NOT NULL DEFAULT 0")
            }
        }
        //add spaceAndHome
        private val MIGRATION_18_19 = object : Migration(18, 19) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Timber.tag("migrate").i("MIGRATION_18_19")
                // Same pattern as the previous step: existing rows in both tables get spaceAndHome
                // = 0.
                database.execSQL("ALTER TABLE User  ADD COLUMN spaceAndHome INTEGER  NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE user_simple_info  ADD COLUMN spaceAndHome INTEGER  NOT NULL DEFAULT 0")
            }
        }

        /**
         * Needs PatiApplication.application to be set on the first call. Later calls return
         * the cached instance.
         */
        fun getDatabase(): AppDatabase {

            // The fast path returns the cached instance without locking. Only callers that see
            // null enter the lock.
            return INSTANCE ?: synchronized(LOCK) {
                // Checked again inside the lock because another thread may have built the instance
                // while this one waited.
                if (INSTANCE == null) {
                    // Migrations run when the database is first opened, not at build time. For
                    // example, a file at version 16 gets 16_17, 17_18 and 18_19 in that order,
                    // while a fresh install gets tables built from the entities with no migration.
                    INSTANCE =
                        Room.databaseBuilder(
                            PatiApplication.application,
                            AppDatabase::class.java,
                            DATABASE_NAME
                        )
                            .addMigrations(
                                MIGRATION_1_2,
                                MIGRATION_2_3,
                                MIGRATION_3_4,
                                MIGRATION_4_5,
                                MIGRATION_5_6,
                                MIGRATION_6_7,
                                MIGRATION_7_8,
                                MIGRATION_8_9,
                                MIGRATION_9_10,
                                MIGRATION_10_11,
                                MIGRATION_11_12,
                                MIGRATION_12_13,
                                MIGRATION_13_14,
                                MIGRATION_14_15,
                                MIGRATION_15_16,
                                MIGRATION_16_17,
                                MIGRATION_17_18,
                                MIGRATION_18_19
                            )
                            .build()
                }
                // Non-null here because the block above either found or assigned the instance
                // while holding the lock.
                INSTANCE!!
            }

        }

    }

}
