/*
 * Registers the SQLite driver and the database as Koin singletons. The driver opens m360.db in the
 * app's database directory and is closed when Koin closes the definition.
 */
package com.m360.mobile.database.di

import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.jdbc.sqlite.JdbcSqliteDriver
import com.m360.mobile.database.M360Database
import java.util.Properties
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.onClose

private const val DATABASE_NAME = "m360.db"

internal fun Module.databaseFactory() {
    single<SqlDriver> {
        // mkdirs creates the parent directory first, because SQLite cannot create a file in a
        // directory that does not exist.
        val file = androidContext().getDatabasePath(DATABASE_NAME).apply { parentFile?.mkdirs() }
        JdbcSqliteDriver("jdbc:sqlite:${file.path}", Properties(), M360Database.Schema)
    } onClose { it?.close() }
    single<M360Database> { getM360Database(get()) }
}
