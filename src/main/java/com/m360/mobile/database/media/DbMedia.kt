/*
 * Column adapter that stores a media item's dimension list as text.
 */
package com.m360.mobile.database.media

import app.cash.sqldelight.ColumnAdapter

public class DbMedia {
  public class Adapter(
    public val dimensionAdapter: ColumnAdapter<List<String>, String>,
  )
}
