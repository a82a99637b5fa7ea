/*
 * Column adapters that store a path tracking's in-progress and completed content lists as text.
 */
package com.m360.mobile.database.path

import app.cash.sqldelight.ColumnAdapter

public class DbPathTracking {
  public class Adapter(
    public val inProgressContentsAdapter: ColumnAdapter<List<String>, String>,
    public val completedContentsAdapter: ColumnAdapter<List<String>, String>,
  )
}
