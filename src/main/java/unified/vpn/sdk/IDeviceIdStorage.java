/*
 * Holds one device id string that can be read back and replaced.
 */
package unified.vpn.sdk;

interface IDeviceIdStorage {

    String get();

    void save(String id);
}
