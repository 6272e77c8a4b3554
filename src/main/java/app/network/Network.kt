package app.network

/**
 * Where a call goes: the host and port of the server.
 */
data class Address(val host: String, val port: Int)

/**
 * A call to send to an [Address].
 */
data class Request(val address: Address, val path: String)
