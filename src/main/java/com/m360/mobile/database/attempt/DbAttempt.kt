package com.m360.mobile.database.attempt

import app.cash.sqldelight.ColumnAdapter

/**
 * A row of DbAttempt. No query uses the table yet: only its column adapters exist.
 */
public class DbAttempt {
  public class Adapter(
    public val questionIdsAdapter: ColumnAdapter<Set<String>, String>,
    public val linkedQuestionnaireAdapter: ColumnAdapter<List<String>, String>,
  )
}
