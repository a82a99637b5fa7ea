/*
 * Reads and replaces the stored shared-mode course ids.
 */
package com.m360.mobile.database.offline

import com.m360.mobile.database.M360Database
import com.m360.mobile.sharedmode.data.database.SharedModeDao

class SqlDelightSharedModeDao(private val database: M360Database) : SharedModeDao {
    private val queries get() = database.dbSharedModeContentsQueries

    override fun getCourseIds() = queries.selectCourses().executeAsOneOrNull()

    /**
     * Deleting and then inserting in one transaction leaves at most one row, which
     * executeAsOneOrNull needs because it throws on more. store(null) only clears the table, so
     * getCourseIds then returns null.
     */
    override fun store(courseIds: List<String>?) = queries.transaction {
        queries.deleteAll()
        courseIds?.let(queries::insert)
    }
}
