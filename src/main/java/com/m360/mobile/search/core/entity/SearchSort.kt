/*
 * Sort orders, sent to the API by constant name.
 */
package com.m360.mobile.search.core.entity

enum class SearchSort { Relevance, MostRecent, Alphabetical }
