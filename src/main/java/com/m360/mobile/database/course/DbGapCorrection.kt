package com.m360.mobile.database.course

import app.cash.sqldelight.ColumnAdapter

/**
 * A row of DbGapCorrection. No query uses the table yet: only its column adapters exist.
 */
public class DbGapCorrection {
  public class Adapter(
    public val propositionsAdapter: ColumnAdapter<List<String>, String>,
  )
}
