/*
 * Runs two statements on the DbWorkspace table through the SqlDriver: a lookup by userId and an
 * insert-or-replace. The two set columns are converted with DbWorkspace.Adapter on every write and
 * read. SelectByUserIdQuery registers its listeners under the table name "DbWorkspace", and
 * insertOrReplace notifies that same name after it writes. As a result, an observed selectByUserId
 * query is told to re-run whenever a row is stored.
 */
package com.m360.mobile.database.workspace

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import com.m360.mobile.util.Id

public class DbWorkspaceQueries(
  driver: SqlDriver,
  private val DbWorkspaceAdapter: DbWorkspace.Adapter,
) : TransacterImpl(driver) {
  /**
   * Columns are read by position in the SELECT's order: userId, courseIds, lti, syncedAt. A NULL
   * in any of them throws on the !! assertion.
   */
  public fun <T : Any> selectByUserId(userId: String, mapper: (
    userId: String,
    courseIds: Set<Id<*>>,
    lti: Set<Pair<Id<*>, String>>,
    syncedAt: Long,
  ) -> T): Query<T> = SelectByUserIdQuery(userId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      DbWorkspaceAdapter.courseIdsAdapter.decode(cursor.getString(1)!!),
      DbWorkspaceAdapter.ltiAdapter.decode(cursor.getString(2)!!),
      cursor.getLong(3)!!
    )
  }

  public fun selectByUserId(userId: String): Query<DbWorkspace> = selectByUserId(userId) { userId_, courseIds, lti,
      syncedAt ->
    DbWorkspace(
      userId_,
      courseIds,
      lti,
      syncedAt
    )
  }

  public fun insertOrReplace(
    userId: String,
    courseIds: Set<Id<*>>,
    lti: Set<Pair<Id<*>, String>>,
    syncedAt: Long,
  ) {
    // Bind indexes are zero-based and follow the column list. OR REPLACE overwrites a row that
    // clashes on a unique constraint instead of failing the insert.
    driver.execute(-1_305_861_742, """
        |INSERT OR REPLACE INTO DbWorkspace(userId, courseIds, lti, syncedAt)
        |VALUES (?, ?, ?, ?)
        """.trimMargin(), 4) {
          bindString(0, userId)
          bindString(1, DbWorkspaceAdapter.courseIdsAdapter.encode(courseIds))
          bindString(2, DbWorkspaceAdapter.ltiAdapter.encode(lti))
          bindLong(3, syncedAt)
        }
    notifyQueries(-1_305_861_742) { emit ->
      emit("DbWorkspace")
    }
  }

  /**
   * userId is fixed when the query is constructed, so every execute re-binds that same value.
   */
  private inner class SelectByUserIdQuery<out T : Any>(
    public val userId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("DbWorkspace", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("DbWorkspace", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1_071_590_215, """
        |SELECT DbWorkspace.userId, DbWorkspace.courseIds, DbWorkspace.lti, DbWorkspace.syncedAt
        |FROM DbWorkspace
        |WHERE userId = ?
        """.trimMargin(), mapper, 1) {
      bindString(0, userId)
    }

    override fun toString(): String = "DbWorkspace.sq:selectByUserId"
  }
}
