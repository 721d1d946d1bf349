/*
 * Small replacement for the hashing helper of the toolkit library that this code imports; written
 * here from its one caller, DeviceIDProvider.
 */
package com.anchorfree.toolkit.encryption;

import androidx.annotation.NonNull;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Hash {

    private Hash() {
    }

    /**
     * Lowercase hex SHA-512 of the UTF-8 bytes.
     */
    @NonNull
    public static String sha512(@NonNull String input) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-512")
                    .digest(input.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
