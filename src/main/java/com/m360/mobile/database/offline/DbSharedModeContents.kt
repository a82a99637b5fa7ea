package com.m360.mobile.database.offline

import app.cash.sqldelight.ColumnAdapter

/**
 * A row of DbSharedModeContents. Only its courses column exists yet.
 */
public class DbSharedModeContents {
  public class Adapter(
    public val classroomsAdapter: ColumnAdapter<List<String>, String>,
    public val coursesAdapter: ColumnAdapter<List<String>, String>,
    public val lessonsAdapter: ColumnAdapter<List<String>, String>,
    public val programsAdapter: ColumnAdapter<List<String>, String>,
    public val pathsAdapter: ColumnAdapter<List<String>, String>,
    public val subscriptionsAdapter: ColumnAdapter<List<String>, String>,
  )
}
