/*
 * Column adapters for attempts: a set of question ids and a linked-questionnaire list, each stored
 * as one text value.
 */
package com.m360.mobile.database.attempt

import app.cash.sqldelight.ColumnAdapter

public class DbAttempt {
  public class Adapter(
    public val questionIdsAdapter: ColumnAdapter<Set<String>, String>,
    public val linkedQuestionnaireAdapter: ColumnAdapter<List<String>, String>,
  )
}
