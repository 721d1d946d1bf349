package unified.vpn.sdk;

/**
 * Kind of connection that locations are listed for.
 */
class ConnectionType {
}
