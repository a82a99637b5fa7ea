/*
 * Feeds one mixed flow through the path description's filtering collectors. The flow holds a null,
 * an Int, a String and navigations of five kinds. Each collector must forward to its Navigator
 * only the navigations of its own kind, in upstream order. Three checks wrap a navigate collector
 * in a type-filtering collector. The certificate check instead wraps the upstream in
 * CertificateNavigationFlow.
 */
package com.m360.android.path

import com.m360.android.path.ui.description.view.*
import com.m360.mobile.certificate.navigation.CertificateNavigation
import com.m360.mobile.course.navigation.CourseNavigation
import com.m360.mobile.path.navigation.PathNavigation
import com.m360.mobile.program.navigation.ProgramNavigation
import com.m360.mobile.util.navigation.ExternalNavigation
import com.m360.mobile.util.navigation.HomeTab
import com.m360.mobile.util.navigation.Navigation
import com.m360.mobile.util.navigation.Navigator
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The casts of navigate collectors to FlowCollector<Any?> are unchecked, hence the suppression.
 */
@Suppress("UNCHECKED_CAST")
class PathDescriptionCollectorsTest {
    /**
     * Two values of each kind are spread out and separated by other kinds, so each check covers
     * both the filtering and the order.
     */
    private val upstream = flowOf(
        null, ExternalNavigation("a"), 42, CertificateNavigation("c1"), ProgramNavigation.Program("p1"),
        PathNavigation.Path("pa1", HomeTab.MyWork), "text", CourseNavigation("course"), ExternalNavigation("b"),
        CertificateNavigation("c2"), ProgramNavigation.Session("s2", HomeTab.MyWork), PathNavigation.Path("pa2", HomeTab.Discover),
    )

    /**
     * Records every navigate call in a list. runBlocking returns once collect finishes, which
     * happens after flowOf emits its last value.
     */
    private fun received(collect: suspend (Navigator) -> Unit): List<Navigation> = mutableListOf<Navigation>().also { seen ->
        runBlocking { collect(object : Navigator { override fun navigate(navigation: Navigation) { seen += navigation } }) }
    }

    @Test
    fun eachCollectorPassesOnlyItsTypeInOrderAndDropsNullAndOtherValues() {
        // Only the two ExternalNavigation values pass, and the null, 42 and "text" are dropped.
        assertEquals(
            listOf(ExternalNavigation("a"), ExternalNavigation("b")),
            received { upstream.collect(ExternalNavigationCollector(ExternalNavigateCollector(it) as FlowCollector<Any?>)) },
        )
        // Program and Session are both ProgramNavigation values, so both pass in flow order.
        assertEquals(
            listOf(ProgramNavigation.Program("p1"), ProgramNavigation.Session("s2", HomeTab.MyWork)),
            received { upstream.collect(ProgramNavigationCollector(ProgramNavigateCollector(it) as FlowCollector<Any?>)) },
        )
        // Paths are kept with their HomeTab, so equality checks both the id and the tab.
        assertEquals(
            listOf(PathNavigation.Path("pa1", HomeTab.MyWork), PathNavigation.Path("pa2", HomeTab.Discover)),
            received { upstream.collect(PathNavigationCollector(PathNavigateCollector(it) as FlowCollector<Any?>)) },
        )
        // Filtering here happens in the flow wrapper rather than in a wrapping collector, yet it
        // must give the same result.
        assertEquals(
            listOf(CertificateNavigation("c1"), CertificateNavigation("c2")),
            received { CertificateNavigationFlow(upstream).collect(CertificateNavigateCollector(it) as FlowCollector<Any?>) },
        )
    }
}
