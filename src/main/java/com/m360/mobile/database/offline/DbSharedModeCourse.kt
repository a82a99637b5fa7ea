/*
 * Column adapter that stores a shared-mode course's questionnaire list as text.
 */
package com.m360.mobile.database.offline

import app.cash.sqldelight.ColumnAdapter

public class DbSharedModeCourse {
  public class Adapter(
    public val questionnairesAdapter: ColumnAdapter<List<String>, String>,
  )
}
