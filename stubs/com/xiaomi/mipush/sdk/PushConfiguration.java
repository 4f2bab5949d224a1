package com.xiaomi.mipush.sdk;

/**
 * Stand-in for the Xiaomi MiPush registration options (com.xiaomi.mipush.sdk.PushConfiguration).
 * The stand-in has no server region or channel to choose, so the defaults are all it holds.
 */
public class PushConfiguration {
    public PushConfiguration() {
    }

    @Override
    public String toString() {
        return "PushConfiguration{default}";
    }
}
