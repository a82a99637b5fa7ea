package com.m360.mobile.database.offline

import app.cash.sqldelight.ColumnAdapter

/**
 * A row of DbSharedModeCourse. No query uses the table yet: only its column adapters exist.
 */
public class DbSharedModeCourse {
  public class Adapter(
    public val questionnairesAdapter: ColumnAdapter<List<String>, String>,
  )
}
