/*
 * Stub backend: paths, with the names of their contents, and the certificates they deliver.
 */
package com.m360.stubs.backend

val pathRoutes = routes {
    get("api/paths/([\\w-]+)") {
        val path = backend.item("paths", param(1))
        // A training content is named after its course, program or path; a link keeps its own name
        path.with("contents" to path.objects("contents").map { content ->
            content.string("id")?.let { content.with("name" to backend.item(content.string("type") + "s", it).string("name")) } ?: content
        })
    }
    get("api/certificates/([\\w-]+)") {
        val certificate = backend.item("certificates", param(1))
        certificate.with("pathName" to certificate.string("pathId")?.let { backend.item("paths", it).string("name") })
    }
}
