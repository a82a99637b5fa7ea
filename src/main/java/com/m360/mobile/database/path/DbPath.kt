/*
 * Column adapter that stores a path's contents list as text.
 */
package com.m360.mobile.database.path

import app.cash.sqldelight.ColumnAdapter

public class DbPath {
  public class Adapter(
    public val contentsAdapter: ColumnAdapter<List<String>, String>,
  )
}
