/*
 * Column adapters that turn the stored text into account-user role and feature lists and back
 * again.
 */
package com.m360.mobile.database.account

import app.cash.sqldelight.ColumnAdapter

public class DbAccountUser {
  public class Adapter(
    public val rolesAdapter: ColumnAdapter<List<String>, String>,
    public val featuresAdapter: ColumnAdapter<List<String>, String>,
  )
}
