/*
 * Column adapters that store a classroom slot's start and end lists as text.
 */
package com.m360.mobile.database.classroom

import app.cash.sqldelight.ColumnAdapter

public class DbClassroomSlot {
  public class Adapter(
    public val startsAdapter: ColumnAdapter<List<String>, String>,
    public val endsAdapter: ColumnAdapter<List<String>, String>,
  )
}
