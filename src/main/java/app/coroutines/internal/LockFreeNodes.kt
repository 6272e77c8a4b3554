/*
 * Small building blocks for lock-free list code: reference-compared markers, a node base with its
 * removal wrapper, and an error that keeps the handler's failure as its cause.
 */
package app.coroutines.internal

/**
 * A named marker object, compared by identity.
 */
class Symbol(val symbol: String) {
    override fun toString(): String = "<$symbol>"
}

/**
 * A node of a lock-free linked list.
 */
open class LockFreeLinkedListNode

/**
 * Marks a node as removed while still pointing at it.
 */
class Removed(@JvmField val ref: LockFreeLinkedListNode)

/**
 * Thrown when an undelivered-element handler fails.
 */
class CoroutinesInternalError(message: String, exception: Throwable) : RuntimeException(message, exception)
