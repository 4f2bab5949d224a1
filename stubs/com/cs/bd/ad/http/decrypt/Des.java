/*
 * Stand-in for the commerce SDK's DES codec (com.cs.bd.ad.http.decrypt.Des): DES/ECB/PKCS5 with a key per use
 * (Which), Base64 text out, through the project's own DES code (DesEncryptInterceptor). The SDK's keys are not
 * in the sources; each Which carries the same placeholder the buy-channel client uses. It also decodes the
 * replies it encrypted the requests for (d.m.a.b.net.codec.ResponseDecoder).
 */
package com.cs.bd.ad.http.decrypt;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.Map;

import app.vrf.interceptor.DesEncryptInterceptor;
import d.m.a.b.net.codec.ResponseDecoder;

public class Des implements ResponseDecoder {

    public enum Which {
        Avoid("YOUR_DES_KEY");

        final String key;

        Which(String key) {
            this.key = key;
        }
    }

    private static final Map<Which, Des> instances = new EnumMap<>(Which.class);

    private final DesEncryptInterceptor cipher;

    private Des(Which which) {
        cipher = new DesEncryptInterceptor(which.key, false);
    }

    public static synchronized Des getInstance(Which which, Context context) {
        Des des = instances.get(which);
        if (des == null) {
            des = new Des(which);
            instances.put(which, des);
        }
        return des;
    }

    /** Encrypts the text; null when it cannot be encrypted. */
    public String encrypt(String text) {
        try {
            return cipher.encrypt(text);
        } catch (Exception e) {
            return null;
        }
    }

    /** Decrypts a reply (Base64 text or raw bytes); null when it cannot be decrypted. */
    @Override
    public String decode(byte[] data) {
        try {
            return cipher.decryptBytes(data);
        } catch (Exception e) {
            return null;
        }
    }
}
