/* Stand-in for the Sigmob common library (com.czhj.sdk.common): ROM detection from the build properties. */
package com.czhj.sdk.common.utils;

import android.os.Build;

import java.util.Locale;

public final class RomUtils {
    private RomUtils() {
    }

    /** The ROM family, named after the device maker (e.g. "xiaomi", "huawei"), and the build's display id. */
    public static RomInfo getRomInfo() {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        return new RomInfo(maker, Build.DISPLAY);
    }

    public static final class RomInfo {
        private final String name;
        private final String version;

        RomInfo(String name, String version) {
            this.name = name;
            this.version = version;
        }

        /** Name of the given ROM info. */
        public static String a(RomInfo info) {
            return info.name;
        }

        public String getName() {
            return name;
        }

        public String getVersion() {
            return version;
        }
    }
}
