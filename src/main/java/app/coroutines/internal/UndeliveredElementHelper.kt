/*
 * Runs an undelivered-element callback and turns anything it throws into a
 * CoroutinesInternalError. undeliveredElementHandler wraps this in a lambda that ignores its
 * Throwable argument, and callUndeliveredElement passes any resulting error to
 * handleCoroutineException.
 */
package app.coroutines.internal

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException

internal fun undeliveredElementHandler(
  onUndeliveredElement: (any: Any?) -> Unit,
  element: Any?,
  context: CoroutineContext
): (Throwable) -> Unit {
  return {
    callUndeliveredElement(onUndeliveredElement, element, context)
  }
}

@OptIn(InternalCoroutinesApi::class)
internal fun callUndeliveredElement(
  onUndeliveredElement: (any: Any?) -> Unit,
  element: Any?, context: CoroutineContext
) {
  callUndeliveredElementCatching(onUndeliveredElement, element)?.let {
    handleCoroutineException(context, it)
  }
}

internal fun callUndeliveredElementCatching(
  onUndeliveredElement: (any: Any?) -> Unit,
  element: Any?, caught: CoroutinesInternalError? = null
): CoroutinesInternalError? {
  try {
    onUndeliveredElement(element)
  } catch (ex: Throwable) {
    // With no earlier error, or when ex is that error's cause, a new error is returned; otherwise
    // ex is added to caught as suppressed, so one error collects several failures.
    if (caught == null || caught.cause == ex)
      return CoroutinesInternalError("Exception in undelivered element handler for $element", exception = ex)
    caught.addSuppressed(ex)
  }
  return caught
}
