/*
 * Column adapters that store a shared-mode session's course id and path id lists as text.
 */
package com.m360.mobile.database.offline

import app.cash.sqldelight.ColumnAdapter

public class DbSharedModeSession {
  public class Adapter(
    public val courseIdAdapter: ColumnAdapter<List<String>, String>,
    public val pathIdAdapter: ColumnAdapter<List<String>, String>,
  )
}
