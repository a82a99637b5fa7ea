package com.m360.mobile.database.course

import app.cash.sqldelight.ColumnAdapter

/**
 * A row of DbCorrection. No query uses the table yet: only its column adapters exist.
 */
public class DbCorrection {
  public class Adapter(
    public val pointsAdapter: ColumnAdapter<List<String>, String>,
    public val reasonsAdapter: ColumnAdapter<List<String>, String>,
    public val explanationAdapter: ColumnAdapter<List<String>, String>,
    public val explanationFilesAdapter: ColumnAdapter<List<String>, String>,
  )
}
