/*
 * Implements M360Database over one SqlDriver. It builds the query objects around that driver and
 * defines the schema at version 1. The schema's create step makes the DbWorkspace and
 * DbSharedModeContents tables.
 */
package com.m360.mobile.database

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.m360.mobile.database.offline.DbSharedModeContents
import com.m360.mobile.database.offline.DbSharedModeContentsQueries
import com.m360.mobile.database.workspace.DbWorkspace
import com.m360.mobile.database.workspace.DbWorkspaceQueries

internal class M360DatabaseImpl(
  driver: SqlDriver,
  dbSharedModeContentsAdapter: DbSharedModeContents.Adapter,
  dbWorkspaceAdapter: DbWorkspace.Adapter,
) : TransacterImpl(driver), M360Database {
  /**
   * Built once at construction, around the same driver the database runs its transactions on.
   */
  override val dbSharedModeContentsQueries = DbSharedModeContentsQueries(driver, dbSharedModeContentsAdapter)

  override val dbWorkspaceQueries: DbWorkspaceQueries = DbWorkspaceQueries(driver, dbWorkspaceAdapter)

  public object Schema : SqlSchema<QueryResult.Value<Unit>> {
    override val version: Long
      get() = 1

    override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      // trimMargin strips each line up to its '|', so the SQL is sent without its indentation. The
      // null identifier skips statement caching, and 0 is the parameter count. userId as primary
      // key allows only one row per user.
      driver.execute(null, """
          |CREATE TABLE DbWorkspace (
          |  userId TEXT NOT NULL PRIMARY KEY,
          |  courseIds TEXT NOT NULL,
          |  lti TEXT NOT NULL,
          |  syncedAt INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      // Has no key, so the table itself allows several rows. The shared-mode DAO's store leaves at
      // most one.
      driver.execute(null, "CREATE TABLE DbSharedModeContents (courses TEXT NOT NULL)", 0)
      return QueryResult.Unit
    }

    override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> = QueryResult.Unit
  }
}
