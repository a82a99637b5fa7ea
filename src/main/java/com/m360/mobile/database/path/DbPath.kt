package com.m360.mobile.database.path

import app.cash.sqldelight.ColumnAdapter

/**
 * A row of DbPath. No query uses the table yet: only its column adapters exist.
 */
public class DbPath {
  public class Adapter(
    public val contentsAdapter: ColumnAdapter<List<String>, String>,
  )
}
