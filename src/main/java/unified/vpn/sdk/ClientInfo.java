package unified.vpn.sdk;

/**
 * The client's identity, carried by connection events.
 */
class ClientInfo {
}
