/*
 * Compass fragment that fuses low-pass-filtered accelerometer and magnetometer readings into a
 * rotation matrix. From that matrix it takes the azimuth in degrees, adds azimuthFix and wraps the
 * result into 0..360. It hands that value to compassView and labels the view's degree with one of
 * eight direction names plus the rounded degree, unless the compass is locked. Sensors are
 * registered in onResume and removed in onPause, and registration depends on sensorManager having
 * been fetched in initListeners. The address text starts from the application's stored location
 * and is replaced by StrEvent posts delivered on the main thread.
 */
package com.ixvalio.j342an.ui342;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.hbtf.aw3dwxjjdt.R;
import com.ixvalio.j342an.MyApplication;
import com.ixvalio.j342an.databinding.ActivitySouthgBinding;
import com.ixvalio.j342an.netManas.common.vo.StrEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SouthFragment extends BaseFragment342<ActivitySouthgBinding> {
    public SensorManager sensorManager;
    /**
     * gravity and geomagnetic are filtered running values that start at zero. With alpha 0.97 each
     * sample adds only 3%, so a first reading of 9.8 leaves 0.294, and the values take many events
     * to settle.
     */
    public float[] gravity = new float[3];
    public float[] geomagnetic = new float[3];
    public float[] rotationMatrix = new float[9];

    public float[] inclinationMatrix = new float[9];


    public float azimuth;
    /**
     * Degrees added to every raw azimuth before wrapping; it starts at 0.
     */
    public float azimuthFix;

    public final SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // 低通滤波器，alpha越大越平滑
            final float alpha = 0.97f;

            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                gravity[0] = alpha * gravity[0] + (1.0f - alpha) * event.values[0];
                gravity[1] = alpha * gravity[1] + (1.0f - alpha) * event.values[1];
                gravity[2] = alpha * gravity[2] + (1.0f - alpha) * event.values[2];
            }
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                geomagnetic[0] = alpha * geomagnetic[0] + (1.0f - alpha) * event.values[0];
                geomagnetic[1] = alpha * geomagnetic[1] + (1.0f - alpha) * event.values[1];
                geomagnetic[2] = alpha * geomagnetic[2] + (1.0f - alpha) * event.values[2];
            }


            // Returns false while the filtered vectors cannot give a rotation, as right after
            // start when they are still near zero. Such an event then changes nothing on screen.
            boolean success = SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, gravity, geomagnetic);

            if (success) {
                float[] orientation = new float[3];
                SensorManager.getOrientation(rotationMatrix, orientation);
                azimuth = (float) Math.toDegrees(orientation[0]);

                // Wraps into 0..360. A raw -90 gives (-90 + 0 + 360) % 360 = 270, and a raw 45
                // gives 405 % 360 = 45.
                azimuth = (azimuth + azimuthFix + 360) % 360;

                binding.compassView.setDegree(azimuth);

                // The direction and the text use the degree the view reports back, not azimuth
                // itself.
                float degree = binding.compassView.getDegree();
                String dir = "";
                double d = degree;

                // Each direction covers 45°. North wraps around zero and takes both 22.5 and 337.5;
                // every other boundary belongs to the sector below it.
                if (22.5 >= d || d >= 337.5) dir = "北";
                else if (22.5 < d && d <= 67.5) dir = "东北";
                else if (67.5 < d && d <= 112.5) dir = "东";
                else if (112.5 < d && d <= 157.5) dir = "东南";
                else if (157.5 < d && d <= 202.5) dir = "南";
                else if (202.5 < d && d <= 247.5) dir = "西南";
                else if (247.5 < d && d <= 292.5) dir = "西";
                else if (292.5 < d && d <= 337.5) dir = "西北";

                // While locked, the view still receives new degrees, but the text keeps its last
                // value.
                if (!binding.compassView.isLock()) {
                    binding.tvDegree.setText(dir + Math.round(degree) + "°");
                }
            }

        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    private void onLockClick(View view) {
        // The label is chosen from the state before the flip, so an unlocked compass shows 解锁 once
        // it is locked.
        binding.tvLock.setText(!binding.compassView.isLock() ? "解锁" : "锁定");
        binding.compassView.setLock(!binding.compassView.isLock());
    }


    public final void initSensorManager() {
        sensorManager = (SensorManager) requireActivity().getSystemService(Context.SENSOR_SERVICE);
    }

    public final void registerSensor() {
        // Nothing is registered while initSensorManager has not yet run.
        if (sensorManager != null) {
            Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            // One listener serves both sensors, and onSensorChanged tells them apart by sensor
            // type.
            sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);

            Sensor magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            sensorManager.registerListener(sensorListener, magnetometer, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void setSensorEnabled(boolean enabled) {
        if (enabled) {
            registerSensor();
        } else {
            unregisterSensor();
        }
    }

    public final void unregisterSensor() {
        if (sensorManager != null) {
            // Removes the listener from both sensors at once.
            sensorManager.unregisterListener(sensorListener);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressEvent(StrEvent event) {
        binding.tvAddress.setText(event.str);
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }


    @Override
    public int inflateLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.activity_southg;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void onPause() {
        super.onPause();
        setSensorEnabled(false);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        binding.tvLock.setOnClickListener(this::onLockClick);
        initSensorManager();

        // Shows the stored address right away, and later StrEvent posts replace it.
        if (MyApplication.getInstance().getLocation() != null) {
            binding.tvAddress.setText(MyApplication.getInstance().getLocation().getAddress());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setSensorEnabled(true);
    }

}
