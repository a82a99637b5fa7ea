/*
 * Column adapters that store a correction's points, reasons, explanation and explanation files,
 * each a list, as text values.
 */
package com.m360.mobile.database.course

import app.cash.sqldelight.ColumnAdapter

public class DbCorrection {
  public class Adapter(
    public val pointsAdapter: ColumnAdapter<List<String>, String>,
    public val reasonsAdapter: ColumnAdapter<List<String>, String>,
    public val explanationAdapter: ColumnAdapter<List<String>, String>,
    public val explanationFilesAdapter: ColumnAdapter<List<String>, String>,
  )
}
