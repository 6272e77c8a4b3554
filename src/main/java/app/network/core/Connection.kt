/*
 * A route value, plus the contract for a component that asks its planner for the route to use.
 */
package app.network.core

import app.network.Address

/**
 * A route to a server: the address it reaches and the proxy, if any, it goes through.
 */
data class Connection(val address: Address, val proxy: String? = null)

/**
 * Finds the route to use from its [routePlanner].
 */
internal interface NetworkComponent {
    val routePlanner: RoutePlanner

    fun getRoute(): Connection
}
