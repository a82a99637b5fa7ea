/*
 * Column adapter that stores a gap correction's list of propositions as text.
 */
package com.m360.mobile.database.course

import app.cash.sqldelight.ColumnAdapter

public class DbGapCorrection {
  public class Adapter(
    public val propositionsAdapter: ColumnAdapter<List<String>, String>,
  )
}
