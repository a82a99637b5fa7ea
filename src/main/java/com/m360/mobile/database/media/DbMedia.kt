package com.m360.mobile.database.media

import app.cash.sqldelight.ColumnAdapter

/**
 * A row of DbMedia. No query uses the table yet: only its column adapters exist.
 */
public class DbMedia {
  public class Adapter(
    public val dimensionAdapter: ColumnAdapter<List<String>, String>,
  )
}
