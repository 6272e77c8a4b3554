/*
 * Builds one candidate per route up front and hands them out in order through nextPlan, with
 * deferred plans first and untried routes after them. Each plan keeps the socket that its connect
 * opened, and cancel closes that socket.
 */
package app.network.core

import app.network.Address
import app.network.Request
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket

/**
 * Plans the routes to [address]: direct first, then through each of [proxies] in turn. A plan is
 * ready once a TCP connection to its first hop opens; a failed route is retried on the next one
 * while [retryOnFailure].
 */
internal class SocketRoutePlanner(
    private val address: Address,
    proxies: List<Address> = emptyList(),
    private val retryOnFailure: Boolean = true,
) : RoutePlanner {
    private val pending = ArrayDeque<RoutePlanner.RoutePlan>()
    /**
     * Every entry targets address. For example, proxies A and B give (address, none), (address, A)
     * and (address, B).
     */
    private val routes = ArrayDeque(listOf(address to null as Address?) + proxies.map { address to it })

    override fun getAddress() = address

    override fun getDeferredPlans() = pending

    /**
     * True once nothing is left to try.
     */
    override fun isCanceled() = pending.isEmpty() && routes.isEmpty()

    override fun shouldRetry(connectedRequest: Request) = retryOnFailure && connectedRequest.address == address

    /**
     * Null passes. Otherwise only a route to this planner's own address passes, and nothing passes
     * when retryOnFailure is false.
     */
    override fun isRouteAllowed(candidate: Connection?) = retryOnFailure && (candidate == null || candidate.address == address)

    /**
     * Each call consumes one entry; once both queues are empty, it throws IOException.
     */
    override fun nextPlan(): RoutePlanner.RoutePlan =
        pending.removeFirstOrNull() ?: routes.removeFirstOrNull()?.let { (target, proxy) -> SocketPlan(target, proxy) }
            ?: throw IOException("No route to $address")

    private class SocketPlan(target: Address, private val proxy: Address?) : RoutePlanner.RoutePlan {
        private val connection = Connection(target, proxy?.let { "${it.host}:${it.port}" })
        private var socket: Socket? = null

        override fun getRoute() = connection

        override fun isReady() = socket != null

        override fun connect(): RoutePlanner.ConnectResult {
            val hop = proxy ?: connection.address
            return try {
                // Two-second connect timeout. On failure socket stays null, so isReady stays
                // false.
                socket = Socket().apply { connect(InetSocketAddress(hop.host, hop.port), 2_000) }
                RoutePlanner.ConnectResult(this)
            } catch (e: IOException) {
                // The failure travels inside the result instead of being thrown.
                RoutePlanner.ConnectResult(this, throwable = e)
            }
        }

        override fun getResult() = RoutePlanner.ConnectResult(this)

        override fun getNext(): RoutePlanner.RoutePlan? = null

        override fun cancel() {
            socket?.close()
        }
    }
}
