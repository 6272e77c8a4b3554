package app.coroutines.internal

internal val conditionFalse: Any get() = conditionFalseSymbol

private val conditionFalseSymbol = Symbol("CONDITION_FALSE")

// A Removed marker resolves to the node it refers to, unless that reference is null
internal inline fun Any.asLockFreeNode(): LockFreeLinkedListNode =
  (this as? Removed)?.ref ?: this as LockFreeLinkedListNode
