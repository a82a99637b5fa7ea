package com.m360.mobile.database.offline

import app.cash.sqldelight.ColumnAdapter

/**
 * A row of DbSharedModeSession. No query uses the table yet: only its column adapters exist.
 */
public class DbSharedModeSession {
  public class Adapter(
    public val courseIdAdapter: ColumnAdapter<List<String>, String>,
    public val pathIdAdapter: ColumnAdapter<List<String>, String>,
  )
}
