package unified.vpn.sdk;

/**
 * Traffic left to the user.
 */
class RemainingTraffic {
}
