package app.network.core

import java.io.IOException

internal class RouteConnector(
    override val routePlanner: RoutePlanner
) : NetworkComponent {

    override fun getRoute(): Connection {
        var firstException: IOException? = null

        while (!routePlanner.isCanceled()) {
            try {
                val plan = routePlanner.nextPlan()
                if (!plan.isReady()) {
                    // The plan connects only if its stored result succeeded; a failed stored
                    // result is reused without connecting.
                    val connectResult = plan.getResult().run { if (isSuccess) plan.connect() else this }

                    val (_, nextPlan, throwable) = connectResult

                    throwable?.let { throw it }

                    if (nextPlan != null) {
                        // The follow-up plan goes to the front of the deferred plans and the loop
                        // runs again.
                        routePlanner.getDeferredPlans().addFirst(nextPlan)
                        continue
                    }
                }

                return plan.getRoute()
            } catch (e: IOException) {
                // The first failure is rethrown; later ones are attached to it as suppressed.
                if (firstException == null) firstException = e else firstException.addSuppressed(e)
                if (!routePlanner.isRouteAllowed()) throw firstException
            }
        }

        // Reached only once canceled; earlier failures are dropped, not thrown.
        throw IOException("Canceled")
    }
}
