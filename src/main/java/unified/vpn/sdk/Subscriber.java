package unified.vpn.sdk;

/**
 * Subscriber of a login or current-user reply; read by Gson.
 */
class Subscriber {
}
