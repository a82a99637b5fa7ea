/*
 * Declares Group, a class with no members or state.
 */
package com.m360.mobile.group.core.entity

class Group
