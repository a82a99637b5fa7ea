/*
 * Registers Koin factories that bind each data-layer DAO interface to a SqlDelight implementation,
 * plus five qualified column adapters that getM360Database pulls from the scope to build the
 * M360Database and its table adapters. Every DAO factory receives its database through get(), so a
 * definition for that database type must be resolvable from the running Koin graph when a DAO is
 * first requested. Koin resolves definitions lazily at get() time, so the order of declarations
 * inside the module does not matter. Each qualifier name used in getM360Database, however, must
 * match one of the adapter registrations in this module.
 */
package com.m360.mobile.database.di

import app.cash.sqldelight.ColumnAdapter
import app.cash.sqldelight.db.SqlDriver

import com.m360.mobile.account.data.AccountUserDao
import com.m360.mobile.achievements.data.database.AchievementsDao
import com.m360.mobile.attachments.data.AttachmentDao
import com.m360.mobile.attempt.data.database.AttemptDao
import com.m360.mobile.attempt.data.database.AttemptOptionsDao
import com.m360.mobile.attempt.data.database.CourseContextDao
import com.m360.mobile.certificate.data.database.CertificateDao
import com.m360.mobile.classroom.data.database.ClassroomDao
import com.m360.mobile.company.data.CompanyDao
import com.m360.mobile.course.data.database.CorrectionDao
import com.m360.mobile.course.data.database.CourseDao
import com.m360.mobile.course.data.database.QuestionDao
import com.m360.mobile.course.data.database.SheetDao
import com.m360.mobile.database.M360Database
import com.m360.mobile.database.account.DbAccountUser
import com.m360.mobile.database.account.SqlDelightAccountUserDao
import com.m360.mobile.database.achievements.SqlDelightAchievementsDao
import com.m360.mobile.database.attachment.SqlDelightAttachmentDao
import com.m360.mobile.database.attempt.DbAttempt
import com.m360.mobile.database.attempt.DbUserAnswer
import com.m360.mobile.database.attempt.SqlDelightAttemptDao
import com.m360.mobile.database.blocklist.SqlDelightBlockListDao
import com.m360.mobile.database.certificate.SqlDelightCertificateDao
import com.m360.mobile.database.classroom.DbClassroomSlot
import com.m360.mobile.database.classroom.SqlDelightClassroomDao
import com.m360.mobile.database.company.SqlDelightCompanyDao
import com.m360.mobile.database.course.DbCorrection
import com.m360.mobile.database.course.DbCourse
import com.m360.mobile.database.course.DbGapCorrection
import com.m360.mobile.database.course.DbQuestion
import com.m360.mobile.database.course.SqlDelightCorrectionDao
import com.m360.mobile.database.course.SqlDelightCourseDao
import com.m360.mobile.database.course.SqlDelightQuestionDao
import com.m360.mobile.database.course.SqlDelightSheetDao
import com.m360.mobile.database.group.DbGroup
import com.m360.mobile.database.group.SqlDelightGroupDao
import com.m360.mobile.database.media.DbMedia
import com.m360.mobile.database.media.SqlDelightMediaDao
import com.m360.mobile.database.offline.DbOfflineContent
import com.m360.mobile.database.offline.DbSharedModeContents
import com.m360.mobile.database.offline.DbSharedModeCourse
import com.m360.mobile.database.offline.DbSharedModeSession
import com.m360.mobile.database.offline.SqlDelightOfflineContentDao
import com.m360.mobile.database.offline.SqlDelightSharedModeDao
import com.m360.mobile.database.path.DbPath
import com.m360.mobile.database.path.DbPathTracking
import com.m360.mobile.database.path.SqlDelightPathDao
import com.m360.mobile.database.program.SqlDelightProgramDao
import com.m360.mobile.database.rustici.SqlDelightRusticiCourseDao
import com.m360.mobile.database.scorm.SqlDelightScormAttemptDao
import com.m360.mobile.database.scorm.SqlDelightScormAttemptTemplateDao
import com.m360.mobile.database.user.SqlDelightUserDao
import com.m360.mobile.database.util.ColumnAdapterType
import com.m360.mobile.database.util.DbIdStringPairSetAdapter
import com.m360.mobile.database.util.DbIdStringSetAdapter
import com.m360.mobile.database.util.DbStringListAdapter
import com.m360.mobile.database.util.DbStringPairAdapter
import com.m360.mobile.database.util.DbStringSetAdapter
import com.m360.mobile.database.workspace.DbSessionWorkspace
import com.m360.mobile.database.workspace.DbWorkspace
import com.m360.mobile.database.workspace.SqlDelightSessionWorkspaceDao
import com.m360.mobile.database.workspace.SqlDelightWorkspaceDao
import com.m360.mobile.feed.data.BlockListDao
import com.m360.mobile.group.data.GroupDao
import com.m360.mobile.media.data.MediaDao
import com.m360.mobile.offline.data.database.OfflineContentDao
import com.m360.mobile.path.data.database.PathDao
import com.m360.mobile.program.data.database.ProgramDao
import com.m360.mobile.rustici.data.database.RusticiDao
import com.m360.mobile.scorm.data.ScormAttemptDao
import com.m360.mobile.scorm.data.ScormAttemptTemplateDao
import com.m360.mobile.sharedmode.data.database.SharedModeDao
import com.m360.mobile.user.data.UserDao
import com.m360.mobile.workspace.data.SessionWorkspaceDao
import com.m360.mobile.workspace.data.WorkspaceDao

import org.koin.core.scope.Scope
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Suppresses the long-method check for this function, whose body is a single flat list of bindings
 * that grows with every DAO added.
 */
@Suppress("LongMethod")
internal fun databaseCommonModule() = module {
    // Called on the module DSL receiver, so whatever definitions databaseFactory declares become
    // part of this same module alongside the DAO bindings.
    databaseFactory()

    // A factory, not a single: every request for AccountUserDao builds a new
    // SqlDelightAccountUserDao, so no DAO instance is cached or shared between callers. Each
    // instance wraps whatever get() returns for the database. The same holds for every DAO binding
    // in this module.
    factory<AccountUserDao> {
        SqlDelightAccountUserDao(database = get())
    }
    factory<AchievementsDao> {
        SqlDelightAchievementsDao(database = get())
    }
    // SqlDelightAttemptDao is bound under three interfaces (AttemptDao, AttemptOptionsDao and
    // CourseContextDao), so it must implement all three for these blocks to compile. Each
    // interface has its own factory, so a class that injects both AttemptDao and CourseContextDao
    // gets two separate SqlDelightAttemptDao objects, each built from its own get() of the
    // database.
    factory<AttemptDao> {
        SqlDelightAttemptDao(database = get())
    }
    factory<AttemptOptionsDao> {
        SqlDelightAttemptDao(database = get())
    }
    factory<CourseContextDao> {
        SqlDelightAttemptDao(database = get())
    }
    factory<AttachmentDao> {
        SqlDelightAttachmentDao(database = get())
    }
    factory<CompanyDao> {
        SqlDelightCompanyDao(database = get())
    }
    factory<BlockListDao> {
        SqlDelightBlockListDao(database = get())
    }
    factory<UserDao> {
        SqlDelightUserDao(database = get())
    }
    factory<SessionWorkspaceDao> {
        SqlDelightSessionWorkspaceDao(database = get())
    }
    factory<OfflineContentDao> {
        SqlDelightOfflineContentDao(database = get())
    }
    factory<SharedModeDao> { SqlDelightSharedModeDao(database = get()) }

    factory<WorkspaceDao> {
        SqlDelightWorkspaceDao(database = get())
    }
    factory<PathDao> {
        SqlDelightPathDao(database = get())
    }
    // The fully qualified name is needed because the simple name PathDao is already imported from
    // the path package. This offline PathDao is a different interface, yet both are served by
    // SqlDelightPathDao, with a fresh instance for each request.
    factory<com.m360.mobile.offline.data.database.PathDao> {
        SqlDelightPathDao(database = get())
    }

    // Course, sheet and question DAOs also take localeRepository from the graph. If no definition
    // for its type is registered anywhere in the running Koin setup, resolving any of these three
    // DAOs fails at request time rather than when the module loads.
    factory<CourseDao> {
        SqlDelightCourseDao(database = get(), localeRepository = get())
    }
    factory<SheetDao> {
        SqlDelightSheetDao(database = get(), localeRepository = get())
    }
    factory<QuestionDao> {
        SqlDelightQuestionDao(database = get(), localeRepository = get())
    }
    // Unlike the course, sheet and question DAOs beside it, the correction DAO is built from the
    // database alone, with no locale repository.
    factory<CorrectionDao> {
        SqlDelightCorrectionDao(database = get())
    }
    factory<ProgramDao> {
        SqlDelightProgramDao(database = get())
    }

    factory<ClassroomDao> {
        SqlDelightClassroomDao(database = get())
    }

    factory<CertificateDao> {
        SqlDelightCertificateDao(database = get())
    }

    factory<GroupDao> {
        SqlDelightGroupDao(database = get())
    }
    factory<MediaDao> {
        SqlDelightMediaDao(database = get())
    }
    // The interface and implementation names differ here (RusticiDao versus
    // SqlDelightRusticiCourseDao), so searching for one name will not find the other.
    factory<RusticiDao> {
        SqlDelightRusticiCourseDao(database = get())
    }
    // The two SCORM DAOs have separate implementation classes, unlike the three attempt interfaces
    // above, which share one class.
    factory<ScormAttemptDao> {
        SqlDelightScormAttemptDao(database = get())
    }
    factory<ScormAttemptTemplateDao> {
        SqlDelightScormAttemptTemplateDao(database = get())
    }

    // Column adapters
    factory<ColumnAdapter<*, *>>(named(ColumnAdapterType.ID_SET)) {
        // All five adapters are registered under the same star-projected type ColumnAdapter<*, *>,
        // so the named qualifier is the only thing that tells them apart. getM360Database looks
        // each one up by its ColumnAdapterType, and a lookup with no qualifier matches none of
        // these five. Because they are factories, every lookup creates a new adapter object.
        DbIdStringSetAdapter()
    }
    factory<ColumnAdapter<*, *>>(named(ColumnAdapterType.STRING_SET)) {
        // In getM360Database, STRING_SET serves only DbAttempt's questionIds column; the other
        // id-like columns use STRING_LIST or ID_SET.
        DbStringSetAdapter()
    }
    factory<ColumnAdapter<*, *>>(named(ColumnAdapterType.STRING_LIST)) {
        DbStringListAdapter()
    }
    factory<ColumnAdapter<*, *>>(named(ColumnAdapterType.STRING_PAIR)) {
        // STRING_PAIR is used only for DbUserAnswer's gaps, flashcards and microText columns.
        DbStringPairAdapter()
    }
    factory<ColumnAdapter<*, *>>(named(ColumnAdapterType.ID_STRING_PAIR_SET)) {
        // ID_STRING_PAIR_SET is used only for DbWorkspace's lti column.
        DbIdStringPairSetAdapter()
    }
}

/**
 * Builds the generated database from a caller-supplied driver, filling each table's Adapter with
 * adapters fetched from this scope by qualifier. Koin looks up ColumnAdapter by class, and generic
 * arguments are erased, so the compiler cannot check that the adapter behind a qualifier converts
 * the Kotlin type the column expects. A wrong qualifier therefore shows up only at runtime. Column
 * names are no guide: DbSessionWorkspace's courseId and pathId use ID_SET, while
 * DbSharedModeSession's same-named columns use STRING_LIST.
 */
fun Scope.getM360Database(driver: SqlDriver) = M360Database(
    driver = driver,
    dbAccountUserAdapter = DbAccountUser.Adapter(
        rolesAdapter = get(named(ColumnAdapterType.STRING_LIST)),
        featuresAdapter = get(named(ColumnAdapterType.STRING_LIST))
    ),
    dbAttemptAdapter = DbAttempt.Adapter(
        questionIdsAdapter = get(named(ColumnAdapterType.STRING_SET)),
        linkedQuestionnaireAdapter = get(named(ColumnAdapterType.STRING_LIST))
    ),
    dbClassroomSlotAdapter = DbClassroomSlot.Adapter(
        startsAdapter = get(named(ColumnAdapterType.STRING_LIST)),
        endsAdapter = get(named(ColumnAdapterType.STRING_LIST))
    ),
    dbCorrectionAdapter = DbCorrection.Adapter(
        pointsAdapter = get(named(ColumnAdapterType.STRING_LIST)),
        reasonsAdapter = get(named(ColumnAdapterType.STRING_LIST)),
        explanationAdapter = get(named(ColumnAdapterType.STRING_LIST)),
        explanationFilesAdapter = get(named(ColumnAdapterType.STRING_LIST))
    ),
    dbCourseAdapter = DbCourse.Adapter(
        categoryIdsAdapter = get(named(ColumnAdapterType.STRING_LIST)),
        workspacesAdapter = get(named(ColumnAdapterType.STRING_LIST)),
        customFieldsAdapter = get(named(ColumnAdapterType.STRING_LIST))
    ),
    dbGapCorrectionAdapter = DbGapCorrection.Adapter(
        propositionsAdapter = get(named(ColumnAdapterType.STRING_LIST))
    ),
    dbGroupAdapter = DbGroup.Adapter(
        adminsAdapter = get(named(ColumnAdapterType.STRING_LIST)),
        coachesAdapter = get(named(ColumnAdapterType.STRING_LIST)),
        membersAdapter = get(named(ColumnAdapterType.STRING_LIST)),
        managersAdapter = get(named(ColumnAdapterType.STRING_LIST)),
        userFieldFiltersAdapter = get(named(ColumnAdapterType.STRING_LIST))
    ),
    dbMediaAdapter = DbMedia.Adapter(
        dimensionAdapter = get(named(ColumnAdapterType.STRING_LIST))
    ),
    dbOfflineContentAdapter = DbOfflineContent.Adapter(
        badgesAdapter = get(named(ColumnAdapterType.STRING_LIST)),
        certificatesAdapter = get(named(ColumnAdapterType.STRING_LIST)),
    ),
    dbPathAdapter = DbPath.Adapter(
        contentsAdapter = get(named(ColumnAdapterType.STRING_LIST))
    ),
    dbPathTrackingAdapter = DbPathTracking.Adapter(
        inProgressContentsAdapter = get(named(ColumnAdapterType.STRING_LIST)),
        completedContentsAdapter = get(named(ColumnAdapterType.STRING_LIST))
    ),
    dbQuestionAdapter = DbQuestion.Adapter(
        pointsAdapter = get(named(ColumnAdapterType.STRING_LIST)),
        suggestionsAdapter = get(named(ColumnAdapterType.STRING_LIST)),
        optionsAdapter = get(named(ColumnAdapterType.STRING_LIST)),
        correctionsAdapter = get(named(ColumnAdapterType.STRING_LIST))
    ),
    dbSessionWorkspaceAdapter = DbSessionWorkspace.Adapter(
        workspaceIdAdapter = get(named(ColumnAdapterType.ID_SET)),
        courseIdAdapter = get(named(ColumnAdapterType.ID_SET)),
        pathIdAdapter = get(named(ColumnAdapterType.ID_SET)),
        offlineCourseIdAdapter = get(named(ColumnAdapterType.ID_SET)),
        offlinePathIdAdapter = get(named(ColumnAdapterType.ID_SET)),
    ),
    dbSharedModeContentsAdapter = DbSharedModeContents.Adapter(
        classroomsAdapter = get(named(ColumnAdapterType.STRING_LIST)),
        coursesAdapter = get(named(ColumnAdapterType.STRING_LIST)),
        lessonsAdapter = get(named(ColumnAdapterType.STRING_LIST)),
        programsAdapter = get(named(ColumnAdapterType.STRING_LIST)),
        pathsAdapter = get(named(ColumnAdapterType.STRING_LIST)),
        subscriptionsAdapter = get(named(ColumnAdapterType.STRING_LIST)),
    ),
    dbSharedModeCourseAdapter = DbSharedModeCourse.Adapter(
        questionnairesAdapter = get(named(ColumnAdapterType.STRING_LIST)),
    ),
    dbSharedModeSessionAdapter = DbSharedModeSession.Adapter(
        courseIdAdapter = get(named(ColumnAdapterType.STRING_LIST)),
        pathIdAdapter = get(named(ColumnAdapterType.STRING_LIST)),
    ),
    dbUserAnswerAdapter = DbUserAnswer.Adapter(
        gapsAdapter = get(named(ColumnAdapterType.STRING_PAIR)),
        idsAdapter = get(named(ColumnAdapterType.STRING_LIST)),
        filesAdapter = get(named(ColumnAdapterType.STRING_LIST)),
        matchesAdapter = get(named(ColumnAdapterType.STRING_LIST)),
        blocksAdapter = get(named(ColumnAdapterType.STRING_LIST)),
        wordsAdapter = get(named(ColumnAdapterType.STRING_LIST)),
        flashcardsAdapter = get(named(ColumnAdapterType.STRING_PAIR)),
        microTextAdapter = get(named(ColumnAdapterType.STRING_PAIR)),
    ),
    dbWorkspaceAdapter = DbWorkspace.Adapter(
        courseIdsAdapter = get(named(ColumnAdapterType.ID_SET)),
        ltiAdapter = get(named(ColumnAdapterType.ID_STRING_PAIR_SET)),
    ),
)
