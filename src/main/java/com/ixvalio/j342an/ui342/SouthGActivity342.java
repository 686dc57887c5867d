/*
 * Activity form of the compass. Low-pass-filtered accelerometer and magnetometer readings are
 * turned into an azimuth, wrapped into 0..360 with azimuthFix added, drawn by compassView, and
 * shown as one of eight direction names with the rounded degree. initView342 sets the title, wires
 * the lock toggle, fetches the SensorManager and shows the application's stored address if there
 * is one. Sensors are registered through sensorSet(true) in onResume, after the ad is shown, and
 * removed through sensorSet(false) in onPause, so readings only arrive while the screen is in the
 * foreground.
 */
package com.ixvalio.j342an.ui342;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;

import com.hbtf.aw3dwxjjdt.R;
import com.ixvalio.j342an.MyApplication;
import com.ixvalio.j342an.databinding.ActivitySouthgBinding;
import com.ixvalio.j342an.ui342.activity.BaseActivity342;

public class SouthGActivity342 extends BaseActivity342<ActivitySouthgBinding> {
    private SensorManager mSensorManager;
    /**
     * mGravity and mGeomagnetic are running averages starting at zero. Each event moves them 3% of
     * the way toward the new reading, for example from 0 to 0.294 for an input of 9.8.
     */
    private float[] mGravity = new float[3];

    private float[] mGeomagnetic = new float[3];
    private float[] rotationMatrix = new float[9];
    private float[] inclinationMatrix = new float[9];

    private float azimuth;
    /**
     * Offset in degrees added to every reading; nothing here sets it, so it stays 0.
     */
    private float azimuthFix;

    private final SensorEventListener mSensorEventListener = new SensorEventListener() {
        public void onSensorChanged(SensorEvent event) {
            // 低通滤波器，alpha越大越平滑
            final float alpha = 0.97f;

            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                mGravity[0] = alpha * mGravity[0] + (1.0f - alpha) * event.values[0];
                mGravity[1] = alpha * mGravity[1] + (1.0f - alpha) * event.values[1];
                mGravity[2] = alpha * mGravity[2] + (1.0f - alpha) * event.values[2];
            }
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                mGeomagnetic[0] = alpha * mGeomagnetic[0] + (1.0f - alpha) * event.values[0];
                mGeomagnetic[1] = alpha * mGeomagnetic[1] + (1.0f - alpha) * event.values[1];
                mGeomagnetic[2] = alpha * mGeomagnetic[2] + (1.0f - alpha) * event.values[2];
            }


            // Skips the frame when no rotation can be built, as with the near-zero vectors just
            // after registration.
            boolean success = SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, mGravity, mGeomagnetic);

            if (success) {
                float[] orientation = new float[3];
                SensorManager.getOrientation(rotationMatrix, orientation);
                azimuth = (float) Math.toDegrees(orientation[0]);

                // For a raw azimuth of -170 the result is 190. Adding 360 before the % keeps
                // negative angles positive.
                azimuth = (azimuth + azimuthFix + 360) % 360;

                viewBinding.compassView.setDegree(azimuth);

                float degree = viewBinding.compassView.getDegree();
                String dir = "";
                double d = degree;

                // Sectors are 45° wide, with north spanning 337.5 through 22.5. A degree of 200
                // falls in 157.5..202.5 and reads 南.
                if (22.5 >= d || d >= 337.5) dir = "北";
                else if (22.5 < d && d <= 67.5) dir = "东北";
                else if (67.5 < d && d <= 112.5) dir = "东";
                else if (112.5 < d && d <= 157.5) dir = "东南";
                else if (157.5 < d && d <= 202.5) dir = "南";
                else if (202.5 < d && d <= 247.5) dir = "西南";
                else if (247.5 < d && d <= 292.5) dir = "西";
                else if (292.5 < d && d <= 337.5) dir = "西北";

                // The lock only freezes the text; the compass view still receives every new
                // degree.
                if (!viewBinding.compassView.isLock()) {
                    viewBinding.tvDegree.setText(dir + Math.round(degree) + "°");
                }
            }
        }

        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    private void initSensorManager() {
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    private void toggleLock(View view) {
        // The text is set from the state before the toggle, and then the lock is flipped.
        viewBinding.tvLock.setText(!viewBinding.compassView.isLock() ? "解锁" : "锁定");
        viewBinding.compassView.setLock(!viewBinding.compassView.isLock());
    }


    private void registerSensor() {
        // Nothing happens until initView342 has called initSensorManager to store the manager.
        if (mSensorManager != null) {
            Sensor accelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            mSensorManager.registerListener(mSensorEventListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);

            Sensor magnetometer = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            mSensorManager.registerListener(mSensorEventListener, magnetometer, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    private void unregisterSensor() {
        if (mSensorManager != null) {
            // One call drops both sensor registrations.
            mSensorManager.unregisterListener(mSensorEventListener);
        }
    }

    @Override
    public int initContentView342(Bundle savedInstanceState) {
        return R.layout.activity_southg;
    }

    @Override
    public void initView342() {
        super.initView342();
        setTitle("指南针");
        viewBinding.tvLock.setOnClickListener(this::toggleLock);
        initSensorManager();

        if (MyApplication.getInstance().getLocation() != null) {
            viewBinding.tvAddress.setText(MyApplication.getInstance().getLocation().getAddress());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        sensorSet(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.adContainer, this);

        sensorSet(true);

    }

    public void sensorSet(boolean enabled) {
        if (enabled) {
            registerSensor();
        } else {
            unregisterSensor();
        }
    }

    /**
     * A positive value gives the north label, a negative value the south label, and exactly 0 an
     * empty string.
     */
    private String getLatitudeName(double latitude) {
        if (latitude > 0) {
            return "北纬坐标";
        } else if (latitude < 0) {
            return "南纬坐标";
        }
        return "";
    }

    /**
     * Same rule for longitude: the east label above 0, the west label below, and an empty string
     * at 0.
     */
    private String getLongitudeName(double longitude) {
        if (longitude > 0) {
            return "东经坐标";
        } else if (longitude < 0) {
            return "西经坐标";
        }
        return "";
    }

    @Override
    public boolean isUserADControl342() {
        return true;
    }

    public void s234ets() {
    }

    public void s2et3s() {
    }

    public void s2ets() {
    }

    public void s344ets() {
    }

    public void s34ets() {
    }

    public void sldfjls() {
    }
}
