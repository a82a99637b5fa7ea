/*
 * Declares the app's SQLDelight database: a Transacter that exposes query objects for the
 * shared-mode contents and workspace tables. Its companion holds the schema and a factory. Callers
 * write M360Database(driver, adapters) to get an M360DatabaseImpl. They read the schema through
 * the companion, so they never see the internal class.
 */
package com.m360.mobile.database

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.m360.mobile.database.account.DbAccountUser
import com.m360.mobile.database.attempt.DbAttempt
import com.m360.mobile.database.attempt.DbUserAnswer
import com.m360.mobile.database.classroom.DbClassroomSlot
import com.m360.mobile.database.course.DbCorrection
import com.m360.mobile.database.course.DbCourse
import com.m360.mobile.database.course.DbGapCorrection
import com.m360.mobile.database.course.DbQuestion
import com.m360.mobile.database.group.DbGroup
import com.m360.mobile.database.media.DbMedia
import com.m360.mobile.database.offline.DbOfflineContent
import com.m360.mobile.database.offline.DbSharedModeContents
import com.m360.mobile.database.offline.DbSharedModeContentsQueries
import com.m360.mobile.database.offline.DbSharedModeCourse
import com.m360.mobile.database.offline.DbSharedModeSession
import com.m360.mobile.database.path.DbPath
import com.m360.mobile.database.path.DbPathTracking
import com.m360.mobile.database.workspace.DbSessionWorkspace
import com.m360.mobile.database.workspace.DbWorkspace
import com.m360.mobile.database.workspace.DbWorkspaceQueries

public interface M360Database : Transacter {
  /**
   * Queries on DbSharedModeContents, which stores a course id list as one encoded text column.
   */
  public val dbSharedModeContentsQueries: DbSharedModeContentsQueries

  public val dbWorkspaceQueries: DbWorkspaceQueries

  public companion object {
    /**
     * Read anew on each access from M360DatabaseImpl.Schema, which holds the version and the table
     * creation.
     */
    public val Schema: SqlSchema<QueryResult.Value<Unit>>
      get() = M360DatabaseImpl.Schema

    /**
     * Operator invoke lets the companion be called like a constructor. Each adapter holds
     * ColumnAdapters that encode list or set columns into one TEXT value and decode them back. The
     * driver, the shared-mode-contents adapter and the workspace adapter are handed to
     * M360DatabaseImpl.
     */
    public operator fun invoke(
      driver: SqlDriver,
      dbAccountUserAdapter: DbAccountUser.Adapter,
      dbAttemptAdapter: DbAttempt.Adapter,
      dbClassroomSlotAdapter: DbClassroomSlot.Adapter,
      dbCorrectionAdapter: DbCorrection.Adapter,
      dbCourseAdapter: DbCourse.Adapter,
      dbGapCorrectionAdapter: DbGapCorrection.Adapter,
      dbGroupAdapter: DbGroup.Adapter,
      dbMediaAdapter: DbMedia.Adapter,
      dbOfflineContentAdapter: DbOfflineContent.Adapter,
      dbPathAdapter: DbPath.Adapter,
      dbPathTrackingAdapter: DbPathTracking.Adapter,
      dbQuestionAdapter: DbQuestion.Adapter,
      dbSessionWorkspaceAdapter: DbSessionWorkspace.Adapter,
      dbSharedModeContentsAdapter: DbSharedModeContents.Adapter,
      dbSharedModeCourseAdapter: DbSharedModeCourse.Adapter,
      dbSharedModeSessionAdapter: DbSharedModeSession.Adapter,
      dbUserAnswerAdapter: DbUserAnswer.Adapter,
      dbWorkspaceAdapter: DbWorkspace.Adapter,
    ): M360Database = M360DatabaseImpl(driver, dbSharedModeContentsAdapter, dbWorkspaceAdapter)
  }
}
