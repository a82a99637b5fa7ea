/*
 * Runs the SQL for the DbSharedModeContents table: reading the stored course list, inserting one,
 * and deleting every row. Course lists pass through coursesAdapter on the way in and on the way
 * out. Each write notifies listeners on the table, so live queries run again.
 */
package com.m360.mobile.database.offline

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

public class DbSharedModeContentsQueries(
  driver: SqlDriver,
  private val DbSharedModeContentsAdapter: DbSharedModeContents.Adapter,
) : TransacterImpl(driver) {
  /**
   * Decodes column 0 of each row. The column is NOT NULL, so the !! holds for rows in the table
   * this schema creates.
   */
  public fun selectCourses(): Query<List<String>> = Query(-1_594_117_312, arrayOf("DbSharedModeContents"), driver,
      "DbSharedModeContents.sq", "selectCourses", "SELECT courses FROM DbSharedModeContents") { cursor ->
    DbSharedModeContentsAdapter.coursesAdapter.decode(cursor.getString(0)!!)
  }

  public fun insert(courses: List<String>) {
    driver.execute(1_020_349_871, "INSERT INTO DbSharedModeContents(courses) VALUES (?)", 1) {
      bindString(0, DbSharedModeContentsAdapter.coursesAdapter.encode(courses))
    }
    notifyQueries(1_020_349_871) { emit -> emit("DbSharedModeContents") }
  }

  public fun deleteAll() {
    driver.execute(1_876_530_094, "DELETE FROM DbSharedModeContents", 0)
    notifyQueries(1_876_530_094) { emit -> emit("DbSharedModeContents") }
  }
}
