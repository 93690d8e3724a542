/*
 * An immutable value made of a route address, a proxy and a resolved socket address. Equality and
 * hashing cover all three parts, while toString shows only the socket address.
 */
package unnamed

import java.net.InetSocketAddress
import java.net.Proxy

class Route(val address: RouteAddress, val proxy: Proxy, val socketAddress: InetSocketAddress) {
    override fun equals(other: Any?): Boolean {
        if (other is Route && other.address == this.address && other.proxy == this.proxy && other
                .socketAddress == this.socketAddress
        ) {
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        // Expands to ((address + 527) * 31 + proxy) * 31 + socketAddress over the parts' hash
        // codes; 527 is 17 * 31, so this matches a seed of 17 with a multiplier of 31.
        return this.socketAddress.hashCode() + (this.proxy.hashCode() + (this.address.hashCode() + 527) * 31) * 31
    }

    override fun toString(): String {
        return "Route{" + this.socketAddress + "}"
    }
}
