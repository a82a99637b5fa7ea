/*
 * Stub backend: a data file's collections, read whole or one item by id.
 */
package com.m360.stubs.backend

val collectionRoutes = routes {
    get("api/(\\w+)") { backend.items(param(1)) }
    get("api/(\\w+)/([\\w-]+)") { backend.item(param(1), param(2)) }
}
