/* Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad): data beans, HTTP base and utilities that the copied SDK parts of the project use. */
package com.alliance.ssp.ad.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Shake detection for shake-to-open ads: fed by the accelerometer and the gyroscope. A shake is reported
 * when the acceleration (m/s^2, gravity included) reaches the acceleration threshold and the rotation
 * turned since detection (re)started reaches rotationAngle degrees, both within operationTime
 * milliseconds of each other. A null or non-positive threshold counts as reached.
 */
public class ShakeDetector implements SensorEventListener {
    public enum DETECTOR_STATE {
        PAUSE, DOING
    }

    public interface OnShakeListener {
        void onShake();
    }

    public volatile DETECTOR_STATE state = DETECTOR_STATE.DOING;
    public boolean accelerationReached;
    public boolean rotationReached;
    public long accelerationTimestamp;
    public long rotationTimestamp;

    private final OnShakeListener listener;
    private final Context context;
    private final double acceleration;
    private final double rotationAngle;
    private final double operationTime;
    private double rotatedDegrees;
    private long lastGyroNanos;

    public ShakeDetector(OnShakeListener listener, Context context, Double acceleration, Double rotationAngle,
                         Double operationTime) {
        this.listener = listener;
        this.context = context;
        this.acceleration = acceleration == null ? 0 : acceleration;
        this.rotationAngle = rotationAngle == null ? 0 : rotationAngle;
        this.operationTime = operationTime == null ? 0 : operationTime;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (state != DETECTOR_STATE.DOING || event == null || event.values == null || event.values.length < 3) {
            return;
        }
        long now = System.currentTimeMillis();
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        int type = event.sensor == null ? -1 : event.sensor.getType();
        if (type == Sensor.TYPE_ACCELEROMETER) {
            if (acceleration <= 0 || Math.sqrt(x * x + y * y + z * z) >= acceleration) {
                accelerationReached = true;
                accelerationTimestamp = now;
            }
        } else if (type == Sensor.TYPE_GYROSCOPE) {
            if (lastGyroNanos != 0 && rotationTimestamp == 0) {
                double seconds = (event.timestamp - lastGyroNanos) / 1e9;
                rotatedDegrees += Math.toDegrees(Math.sqrt(x * x + y * y + z * z)) * Math.max(0, seconds);
            }
            lastGyroNanos = event.timestamp;
            if (rotationAngle <= 0 || rotatedDegrees >= rotationAngle) {
                rotationReached = true;
                rotationTimestamp = now;
            }
        }
        if (accelerationReached && (rotationReached || rotationAngle <= 0)) {
            long gap = Math.abs(accelerationTimestamp - (rotationReached ? rotationTimestamp : accelerationTimestamp));
            if (operationTime <= 0 || gap <= operationTime) {
                accelerationReached = false;
                rotationReached = false;
                accelerationTimestamp = 0;
                rotationTimestamp = 0;
                rotatedDegrees = 0;
                if (listener != null) {
                    listener.onShake();
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
