/*
 * Holds a Koin definition and an optional qualifier, in two kinds, Factory and Single. Only Single
 * carries createdAtStart, which is false unless set.
 */
package com.m360.mobile.util.di

import org.koin.core.definition.Definition
import org.koin.core.qualifier.Qualifier

sealed interface DependencyDefinition<T> {
    val qualifier: Qualifier?
    val definition: Definition<T>
}

class Factory<T>(
    override val definition: Definition<T>,
    override val qualifier: Qualifier? = null,
) : DependencyDefinition<T>

class Single<T>(
    override val definition: Definition<T>,
    override val qualifier: Qualifier? = null,
    val createdAtStart: Boolean = false,
) : DependencyDefinition<T>
