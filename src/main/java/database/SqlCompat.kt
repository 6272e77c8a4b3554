/*
 * Forwards SQL with bound arguments, and the open-state check, straight to a
 * SupportSQLiteDatabase.
 */
package database

import androidx.sqlite.db.SupportSQLiteDatabase

object SqlCompat {
    fun execSql(database: SupportSQLiteDatabase, sql: String, args: Array<Any?>) {
        database.execSQL(sql, args)
    }

    fun isOpen(database: SupportSQLiteDatabase): Boolean = database.isOpen
}
