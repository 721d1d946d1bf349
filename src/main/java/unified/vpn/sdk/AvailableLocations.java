package unified.vpn.sdk;

/**
 * Locations that a connection may use.
 */
class AvailableLocations {
}
