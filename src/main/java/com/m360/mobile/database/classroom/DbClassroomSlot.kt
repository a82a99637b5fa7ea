package com.m360.mobile.database.classroom

import app.cash.sqldelight.ColumnAdapter

/**
 * A row of DbClassroomSlot. No query uses the table yet: only its column adapters exist.
 */
public class DbClassroomSlot {
  public class Adapter(
    public val startsAdapter: ColumnAdapter<List<String>, String>,
    public val endsAdapter: ColumnAdapter<List<String>, String>,
  )
}
