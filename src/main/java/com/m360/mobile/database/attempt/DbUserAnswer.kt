/*
 * Column adapters for a user's answers. Each list column, whether of plain strings or string
 * pairs, is stored as one text value and decoded back by its adapter.
 */
package com.m360.mobile.database.attempt

import app.cash.sqldelight.ColumnAdapter

public class DbUserAnswer {
  public class Adapter(
    public val gapsAdapter: ColumnAdapter<List<Pair<String, String>>, String>,
    public val idsAdapter: ColumnAdapter<List<String>, String>,
    public val filesAdapter: ColumnAdapter<List<String>, String>,
    public val matchesAdapter: ColumnAdapter<List<String>, String>,
    public val blocksAdapter: ColumnAdapter<List<String>, String>,
    public val wordsAdapter: ColumnAdapter<List<String>, String>,
    public val flashcardsAdapter: ColumnAdapter<List<Pair<String, String>>, String>,
    public val microTextAdapter: ColumnAdapter<List<Pair<String, String>>, String>,
  )
}
