/*
 * Row type of the DbWorkspace table. Only courseIds and lti need adapters, and by type
 * DbIdStringSetAdapter and DbIdStringPairSetAdapter fit them.
 */
package com.m360.mobile.database.workspace

import app.cash.sqldelight.ColumnAdapter
import com.m360.mobile.util.Id

public data class DbWorkspace(
  public val userId: String,
  public val courseIds: Set<Id<*>>,
  public val lti: Set<Pair<Id<*>, String>>,
  public val syncedAt: Long,
) {
  public class Adapter(
    public val courseIdsAdapter: ColumnAdapter<Set<Id<*>>, String>,
    public val ltiAdapter: ColumnAdapter<Set<Pair<Id<*>, String>>, String>,
  )
}
