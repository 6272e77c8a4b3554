package database

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Every member here ignores its arguments: execSql always throws UnsupportedOperationException and
 * isOpen always returns false.
 */
object SqlCompat {
    fun execSql(database: SupportSQLiteDatabase, sql: String, args: Array<Any?>) {
        throw UnsupportedOperationException()
    }

    fun isOpen(database: SupportSQLiteDatabase): Boolean = false
}
