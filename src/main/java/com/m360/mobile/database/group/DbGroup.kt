/*
 * Column adapters that store a group's admins, coaches, members, managers and user-field filters
 * as text. Each is a list of strings, kept in a single text value and decoded back when read.
 */
package com.m360.mobile.database.group

import app.cash.sqldelight.ColumnAdapter

public class DbGroup {
  public class Adapter(
    public val adminsAdapter: ColumnAdapter<List<String>, String>,
    public val coachesAdapter: ColumnAdapter<List<String>, String>,
    public val membersAdapter: ColumnAdapter<List<String>, String>,
    public val managersAdapter: ColumnAdapter<List<String>, String>,
    public val userFieldFiltersAdapter: ColumnAdapter<List<String>, String>,
  )
}
