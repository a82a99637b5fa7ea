/*
 * A two-case result. The helpers here treat First as the value and Second as the failure. Success
 * and Failure build them, getOrNull keeps only a value, getOrThrow rethrows a Throwable failure,
 * and isSuccess tests for First.
 */
package com.m360.mobile.util

sealed class Either<out F, out S> {
    data class First<out F>(val value: F) : Either<F, Nothing>()
    data class Second<out S>(val value: S) : Either<Nothing, S>()

    companion object {
        fun <F> first(value: F): Either<F, Nothing> = First(value)
        fun <S> second(value: S): Either<Nothing, S> = Second(value)
    }
}

fun <F> Success(value: F): Either<F, Nothing> = Either.First(value)

fun <S> Failure(error: S): Either<Nothing, S> = Either.Second(error)

/**
 * Gives null for any Second, and also for a First whose value is itself null.
 */
fun <F> Either<F, *>.getOrNull(): F? = (this as? Either.First)?.value

fun <F> Either<F, Throwable>.getOrThrow(): F = when (this) {
    is Either.First -> value
    is Either.Second -> throw value
}

fun Either<*, *>.isSuccess(): Boolean = this is Either.First
