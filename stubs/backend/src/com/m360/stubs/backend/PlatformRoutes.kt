/*
 * Stub backend: the platform's info, the signed-in user's roles, counts and features.
 */
package com.m360.stubs.backend

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

val platformRoutes = routes {
    get("api/platform/init") { data["platform"] }
    get("api/platform") {
        val user = user ?: throw HttpError(401, "Not signed in")
        (user["roles"] as? JsonObject ?: JsonObject(emptyMap())).with("rootGroupId" to data["platform"]!!.jsonObject.string("rootGroupId"))
    }
    get("api/platform/notifs") { (user ?: throw HttpError(401, "Not signed in"))["notifs"] ?: JsonObject(emptyMap()) }
    post("api/platform/features") {
        val enabled = data["platform"]!!.jsonObject.strings("features")
        (body!!.jsonObject.strings("featureKeys")).associateWith { it in enabled }
    }
    post("api/groups/([\\w-]+)/features") {
        val group = backend.item("groups", param(1))
        mapOf("features" to body!!.jsonObject.strings("featureKeys").associateWith { it in group.strings("features") })
    }
}
