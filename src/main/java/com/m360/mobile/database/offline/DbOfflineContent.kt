/*
 * Column adapters that store offline content's badge and certificate lists as text.
 */
package com.m360.mobile.database.offline

import app.cash.sqldelight.ColumnAdapter

public class DbOfflineContent {
  public class Adapter(
    public val badgesAdapter: ColumnAdapter<List<String>, String>,
    public val certificatesAdapter: ColumnAdapter<List<String>, String>,
  )
}
