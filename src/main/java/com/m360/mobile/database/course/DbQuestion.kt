/*
 * Column adapters that store a question's points, suggestions, options and corrections, each a
 * list, as text.
 */
package com.m360.mobile.database.course

import app.cash.sqldelight.ColumnAdapter

public class DbQuestion {
  public class Adapter(
    public val pointsAdapter: ColumnAdapter<List<String>, String>,
    public val suggestionsAdapter: ColumnAdapter<List<String>, String>,
    public val optionsAdapter: ColumnAdapter<List<String>, String>,
    public val correctionsAdapter: ColumnAdapter<List<String>, String>,
  )
}
