/*
 * Holds one connection error report as a fixed set of values: network details, client and server
 * addresses, country, and error codes and text. Callers fill a Builder with whichever setters they
 * need and call build, which hands every builder field to the package-private constructor in one
 * fixed order. Fields that are never set stay null for strings and ClientInfo and 0 for ints, so a
 * reader cannot tell a real 0 from an unset one. Values are read through getters, and most are
 * also public final fields for tests.
 */
package unified.vpn.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

class ConnectionErrorEvent {

    /**
     * Text describing the exception, kept as a String rather than a Throwable, so it holds only
     * the text the caller recorded.
     */
    @VisibleForTesting
    @Nullable
    public final String exception;

    @VisibleForTesting
    @Nullable
    public final ClientInfo clientInfo;

    @VisibleForTesting
    @Nullable
    final public String clientIP;

    @VisibleForTesting
    @Nullable
    final public String serverIP;

    @VisibleForTesting
    @Nullable
    final public String countryCode;

    @VisibleForTesting
    @Nullable
    public final String networkStatus;

    @VisibleForTesting
    @Nullable
    public final String networkType;

    @VisibleForTesting
    @Nullable
    public final String networkName;

    @VisibleForTesting
    @Nullable
    public final String networkIPType;

    @Nullable
    private final String hydraVersion;

    @Nullable
    private final String errorString;

    /**
     * Error code, hydra code and error version are plain ints with no range check; an event built
     * without their setters carries 0 for each.
     */
    private final int errorCode;

    private final int hydraCode;

    private final int errorVersion;

    public @Nullable String getException() {
        return exception;
    }

    public @Nullable ClientInfo getClientInfo() {
        return clientInfo;
    }

    public @Nullable String getClientIP() {
        return clientIP;
    }

    public @Nullable String getServerIP() {
        return serverIP;
    }

    public @Nullable String getCountryCode() {
        return countryCode;
    }

    public @Nullable String getNetworkStatus() {
        return networkStatus;
    }

    public @Nullable String getNetworkType() {
        return networkType;
    }

    public @Nullable String getNetworkName() {
        return networkName;
    }

    public @Nullable String getNetworkIPType() {
        return networkIPType;
    }

    public @Nullable String getHydraVersion() {
        return hydraVersion;
    }

    public @Nullable String getErrorString() {
        return errorString;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getHydraCode() {
        return hydraCode;
    }

    public int getErrorVersion() {
        return errorVersion;
    }

    /**
     * Returns the errorData field declared just below; Java lets a method read a field that is
     * declared later in the class body.
     */
    public @Nullable String getErrorData() {
        return errorData;
    }

    @Nullable
    private final String errorData;

    /**
     * Package-private, so code outside the package gets events only through Builder. Most
     * parameters are Strings in a long row, so swapping two arguments still compiles and silently
     * stores values in the wrong fields; build passes them in exactly this order.
     */
    ConnectionErrorEvent(@Nullable String exception,
                         @Nullable ClientInfo clientInfo,
                         @Nullable String clientIP,
                         @Nullable String serverIP,
                         @Nullable String countryCode,
                         @Nullable String networkStatus,
                         @Nullable String networkType,
                         @Nullable String networkName,
                         @Nullable String networkIPType,
                         @Nullable String hydraVersion,
                         @Nullable String errorString,
                         int errorCode,
                         int hydraCode,
                         int errorVersion,
                         @Nullable String errorData) {
        this.exception = exception;
        this.clientInfo = clientInfo;
        this.clientIP = clientIP;
        this.serverIP = serverIP;
        this.countryCode = countryCode;
        this.networkStatus = networkStatus;
        this.networkType = networkType;
        this.networkName = networkName;
        this.networkIPType = networkIPType;
        this.hydraVersion = hydraVersion;
        this.errorString = errorString;
        this.errorCode = errorCode;
        this.hydraCode = hydraCode;
        this.errorVersion = errorVersion;
        this.errorData = errorData;
    }

    /**
     * Mutable and unsynchronized; each setter overwrites one field and returns this for chaining.
     * build can be called again after more setters, and each call makes a new event from the
     * values held at that moment, leaving events built earlier unchanged.
     */
    public static class Builder {
        private @Nullable
        String exception;
        private @Nullable
        String clientIP;
        private @Nullable
        String serverIP;
        private @Nullable
        String countryCode;
        private @Nullable
        String networkStatus;
        private @Nullable
        String networkType;
        private @Nullable
        String networkName;
        private @Nullable
        String networkIPType;
        private @Nullable
        ClientInfo clientInfo;
        private @Nullable
        String hydraVersion;
        private @Nullable
        String errorString;
        private int errorCode;
        private int hydraCode;
        private int errorVersion;
        private @Nullable
        String errorData;

        /**
         * The error-detail setters for hydraVersion, errorString and errorData are marked NonNull,
         * while the network and address setters accept null; the builder stores either kind
         * without checking.
         */
        @NonNull
        public Builder setHydraVersion(@NonNull String hydraVersion) {
            this.hydraVersion = hydraVersion;
            return this;
        }

        @NonNull
        public Builder setErrorString(@NonNull String errorString) {
            this.errorString = errorString;
            return this;
        }

        @NonNull
        public Builder setErrorCode(int errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        @NonNull
        public Builder setHydraCode(int hydraCode) {
            this.hydraCode = hydraCode;
            return this;
        }

        @NonNull
        public Builder setErrorVersion(int errorVersion) {
            this.errorVersion = errorVersion;
            return this;
        }

        @NonNull
        public Builder setErrorData(@NonNull String errorData) {
            this.errorData = errorData;
            return this;
        }

        @NonNull
        public Builder setException(@Nullable String exception) {
            this.exception = exception;
            return this;
        }

        @NonNull
        public Builder setClientIP(@Nullable String clientIP) {
            this.clientIP = clientIP;
            return this;
        }

        @NonNull
        public Builder setServerIP(@Nullable String serverIP) {
            this.serverIP = serverIP;
            return this;
        }

        @NonNull
        public Builder setCountryCode(@Nullable String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        @NonNull
        public Builder setNetworkStatus(@Nullable String networkStatus) {
            this.networkStatus = networkStatus;
            return this;
        }

        @NonNull
        public Builder setNetworkType(@Nullable String networkType) {
            this.networkType = networkType;
            return this;
        }

        @NonNull
        public Builder setNetworkName(@Nullable String networkName) {
            this.networkName = networkName;
            return this;
        }

        @NonNull
        public Builder setNetworkIPType(@Nullable String networkIPType) {
            this.networkIPType = networkIPType;
            return this;
        }

        /**
         * Copies the current builder fields into a new event without validating them, so an empty
         * builder yields an event whose strings are all null and whose ints are all 0.
         */
        @NonNull
        public ConnectionErrorEvent build() {
            return new ConnectionErrorEvent(
                    exception,
                    clientInfo,
                    clientIP,
                    serverIP,
                    countryCode,
                    networkStatus,
                    networkType,
                    networkName,
                    networkIPType,
                    hydraVersion,
                    errorString,
                    errorCode,
                    hydraCode,
                    errorVersion,
                    errorData
            );
        }

        /**
         * The ClientInfo reference is stored as given and passed on by build, so the event and the
         * builder point to the same object.
         */
        @NonNull
        public Builder setClientInfo(@Nullable ClientInfo clientInfo) {
            this.clientInfo = clientInfo;
            return this;
        }
    }
}
