/*
 * Declares the adapter bundle for the DbSessionWorkspace columns. All five columns are sets of ids
 * stored as text, so DbIdStringSetAdapter fits every slot by type.
 */
package com.m360.mobile.database.workspace

import app.cash.sqldelight.ColumnAdapter
import com.m360.mobile.util.Id

public class DbSessionWorkspace {
  public class Adapter(
    public val workspaceIdAdapter: ColumnAdapter<Set<Id<*>>, String>,
    public val courseIdAdapter: ColumnAdapter<Set<Id<*>>, String>,
    public val pathIdAdapter: ColumnAdapter<Set<Id<*>>, String>,
    public val offlineCourseIdAdapter: ColumnAdapter<Set<Id<*>>, String>,
    public val offlinePathIdAdapter: ColumnAdapter<Set<Id<*>>, String>,
  )
}
