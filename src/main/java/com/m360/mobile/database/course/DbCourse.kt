/*
 * Column adapters that store a course's category ids, workspaces and custom fields, each a list,
 * as text.
 */
package com.m360.mobile.database.course

import app.cash.sqldelight.ColumnAdapter

public class DbCourse {
  public class Adapter(
    public val categoryIdsAdapter: ColumnAdapter<List<String>, String>,
    public val workspacesAdapter: ColumnAdapter<List<String>, String>,
    public val customFieldsAdapter: ColumnAdapter<List<String>, String>,
  )
}
