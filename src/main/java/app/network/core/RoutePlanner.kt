/*
 * Contract for route planning: nextPlan hands out plans, a deque holds deferred ones, and the
 * planner reports cancellation and whether more routes may be tried. Connecting a plan yields a
 * ConnectResult.
 */
package app.network.core

import app.network.Address
import app.network.Request
import java.io.IOException
import java.security.NoSuchAlgorithmException

internal interface RoutePlanner {
    fun getAddress(): Address

    fun getDeferredPlans(): ArrayDeque<RoutePlan>

    fun isCanceled(): Boolean

    fun shouldRetry(connectedRequest: Request): Boolean

    fun isRouteAllowed(candidate: Connection? = null): Boolean

    @Throws(IOException::class)
    fun nextPlan(): RoutePlan

    interface RoutePlan {
        fun getRoute(): Connection

        fun isReady(): Boolean

        @Throws(NoSuchAlgorithmException::class)
        fun connect(): ConnectResult

        fun getResult(): ConnectResult

        fun getNext(): RoutePlan?

        fun cancel()
    }

    data class ConnectResult(
        val plan: RoutePlan,
        val nextPlan: RoutePlan? = null,
        val throwable: Throwable? = null
    ) {
        /**
         * Success means there is neither a follow-up plan nor a failure, so ConnectResult(plan,
         * nextPlan = p) is not a success.
         */
        val isSuccess: Boolean
            get() = nextPlan == null && throwable == null
    }
}
