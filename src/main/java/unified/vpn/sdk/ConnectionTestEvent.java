/*
 * Records the result of one connection test and turns it into an Android Bundle of named string,
 * long and boolean values. Callers set values on the Builder and call build, which passes them to
 * the constructor; destCountry becomes serverCountry on the way. Four values, session id,
 * transport, client country and server country, have no getter and leave the object only through
 * toBundle. Credentials and clientInfo have getters but are never written to the Bundle.
 */
package unified.vpn.sdk;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

class ConnectionTestEvent {
    /**
     * Not final, unlike the public fields, but in this class it is assigned only in the
     * constructor.
     */
    @Nullable
    private String clientCountry;
    @VisibleForTesting
    @Nullable
    public final String serverIp;

    public @Nullable String getServerIp() {
        return serverIp;
    }

    public long getLat() {
        return lat;
    }

    public @Nullable String getCountryCode() {
        return countryCode;
    }

    public @Nullable String getCredentials() {
        return credentials;
    }

    public @Nullable ClientInfo getClientInfo() {
        return clientInfo;
    }

    public @Nullable String getClientIp() {
        return clientIp;
    }

    public boolean isOptimal() {
        return optimal;
    }

    public @Nullable String getTestName() {
        return testName;
    }

    @Nullable
    private String sessionId;
    @Nullable
    private String transport;
    @Nullable
    private String serverCountry;


    /**
     * lat is written to the Bundle twice as a long, under duration and under time.
     */
    @VisibleForTesting
    public final long lat;

    @VisibleForTesting
    @Nullable
    public final String countryCode;

    @VisibleForTesting
    @Nullable
    public final String credentials;

    @VisibleForTesting
    @Nullable
    public final ClientInfo clientInfo;

    @VisibleForTesting
    @Nullable
    public final String clientIp;

    @VisibleForTesting
    public final boolean optimal;

    @VisibleForTesting
    @Nullable
    public final String testName;


    /**
     * The parameter order differs from both the field order and the Builder's fields; build must
     * follow this list, and because most entries are Strings a wrong order still compiles.
     */
    ConnectionTestEvent(@Nullable String sessionId,
                        @Nullable String transport,
                        @Nullable String clientIp,
                        @Nullable String clientCountry,
                        @Nullable String serverIp,
                        @Nullable String serverCountry,
                        long lat,
                        @Nullable String countryCode,
                        @Nullable String credentials,
                        @Nullable ClientInfo clientInfo,
                        boolean optimal,
                        @Nullable String testName) {
        this.clientIp = clientIp;
        this.clientCountry = clientCountry;
        this.serverIp = serverIp;
        this.serverCountry = serverCountry;
        this.lat = lat;
        this.countryCode = countryCode;
        this.credentials = credentials;
        this.clientInfo = clientInfo;
        this.optimal = optimal;
        this.testName = testName;
        this.sessionId = sessionId;
        this.transport = transport;
    }

    /**
     * Some values go under several keys: clientIp under two and serverIp under three, so every
     * alias always carries the same value.
     */
    @NonNull
    public Bundle toBundle() {
        // putString accepts null, so a value that was never set still creates its key, holding
        // null, instead of leaving the key out.
        Bundle bundle = new Bundle();
        bundle.putString("server_country", serverCountry);
        bundle.putBoolean("optimal", optimal);
        bundle.putString("session_id", sessionId);
        bundle.putString("transport", transport);
        bundle.putString("country_code", countryCode);
        bundle.putString("client_country", clientCountry);
        bundle.putString("test_name", testName);
        bundle.putString("client_ip", clientIp);
        bundle.putString("user_ip", clientIp);
        bundle.putString("server_ip", serverIp);
        bundle.putString("vpn_ip", serverIp);
        bundle.putString("test_ip", serverIp);
        bundle.putLong("duration", lat);
        bundle.putLong("time", lat);
        return bundle;
    }

    /**
     * Plain mutable builder; each setter overwrites one field and returns this, and build may be
     * called repeatedly, each time creating a new event from the current values.
     */
    public static class Builder {
        private @Nullable
        String clientIp;
        private @Nullable
        String clientCountry;
        private @Nullable
        String sessionId;
        private @Nullable
        String destCountry;
        private @Nullable
        String serverIp;
        private long lat;
        private @Nullable
        String countryCode;
        private @Nullable
        String credentials;
        private @Nullable
        ClientInfo clientInfo;
        private boolean optimal;
        private @Nullable
        String testName;
        private @Nullable
        String transport;

        @NonNull
        public Builder setClientIp(@Nullable String clientIp) {
            this.clientIp = clientIp;
            return this;
        }

        @NonNull
        public Builder setTransport(@Nullable String transport) {
            this.transport = transport;
            return this;
        }

        @NonNull
        public Builder setSessionId(@Nullable String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        @NonNull
        public Builder setClientCountry(@Nullable String clientCountry) {
            this.clientCountry = clientCountry;
            return this;
        }

        /**
         * Stored here as destCountry but becomes serverCountry in the event, and so the
         * server_country Bundle key; no setter carries the server country name.
         */
        @NonNull
        public Builder setDestCountry(@Nullable String destCountry) {
            this.destCountry = destCountry;
            return this;
        }

        /**
         * The parameter is named test but fills testName, which is written under the test_name
         * key.
         */
        @NonNull
        public Builder setTestName(@Nullable String test) {
            this.testName = test;
            return this;
        }

        @NonNull
        public Builder setServerIp(@Nullable String serverIp) {
            this.serverIp = serverIp;
            return this;
        }

        @NonNull
        public Builder setLat(long lat) {
            this.lat = lat;
            return this;
        }

        @NonNull
        public Builder setCountryCode(@Nullable String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        @NonNull
        public Builder setCredentials(@Nullable String credentials) {
            this.credentials = credentials;
            return this;
        }

        @NonNull
        public Builder setOptimal(boolean optimal) {
            this.optimal = optimal;
            return this;
        }

        /**
         * Passes destCountry in the serverCountry slot. Nothing is checked, so an empty builder
         * gives an event with null strings, lat 0 and optimal false.
         */
        @NonNull
        public ConnectionTestEvent build() {
            return new ConnectionTestEvent(
                    sessionId,
                    transport,
                    clientIp,
                    clientCountry,
                    serverIp,
                    destCountry,
                    lat,
                    countryCode,
                    credentials,
                    clientInfo,
                    optimal,
                    testName
            );
        }

        /**
         * The given ClientInfo reference goes through build unchanged, so the event and the
         * builder share the same object.
         */
        @NonNull
        public Builder setClientInfo(@Nullable ClientInfo clientInfo) {
            this.clientInfo = clientInfo;
            return this;
        }
    }
}
