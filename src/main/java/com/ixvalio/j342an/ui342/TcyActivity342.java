/*
 * Shows magnetometer readings. The sensor manager is fetched in onCreate, and the magnetic-field
 * listener is registered in onResume and removed in onPause, so readings arrive only while the
 * screen is in the foreground. Each reading shows the three axis values and their magnitude on a
 * gauge capped at 280. It also updates the highest and lowest magnitude seen since the activity
 * was created.
 */
package com.ixvalio.j342an.ui342;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import com.hbtf.aw3dwxjjdt.R;
import com.ixvalio.j342an.databinding.ActivityMagneticBinding;
import com.ixvalio.j342an.netManas.util.PublicUtil;
import com.ixvalio.j342an.ui342.activity.BaseActivity342;

public class TcyActivity342 extends BaseActivity342<ActivityMagneticBinding> {
    private SensorManager mSensorManager;

    /**
     * Both hold running extremes of the field magnitude in uT. In minMagnetic, 0 also means no
     * reading has arrived yet.
     */
    private double maxMagnetic = 0;
    private double minMagnetic = 0;

    @Override
    public int initContentView342(Bundle savedInstanceState) {
        return R.layout.activity_magnetic;
    }

    @Override
    public boolean isUserADControl342() {
        return true;
    }

    @Override
    public void initView342() {
        setTitle("电磁探测");
        viewBinding.a.setDisableAngle(59);
        viewBinding.a.setShowScale(true);
        viewBinding.a.setStartAngle(-240);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSensorManager();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerSensor();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterSensor();
    }

    private void initSensorManager() {
        //获取系统传感器服务
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    private void registerSensor() {
        // SENSOR_DELAY_UI asks for updates at a rate suited to redrawing the display rather than
        // the fastest available.
        if (mSensorManager != null) {
            //获取传感器
            Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            //注册监听器，三个参数含义分别为：监听器，传感器对象，采样率
            mSensorManager.registerListener(mSensorEventListener, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    private void unregisterSensor() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(mSensorEventListener);
        }
    }


    private final SensorEventListener mSensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                //获取当前传感器类型为电磁传感器的传感器值
                double valueX = event.values[0];
                double valueY = event.values[1];
                double valueZ = event.values[2];
                //显示传感器数值
                viewBinding.f.setText((double) Math.round(valueX) + "uT");
                // Math.round returns a long, and the cast back to double makes each axis read like
                // "23.0uT".
                viewBinding.g.setText((double) Math.round(valueY) + "uT");
                viewBinding.h.setText((double) Math.round(valueZ) + "uT");
                //求模
                double valueT = Math.sqrt(event.values[0] * event.values[0] + event.values[1] * event.values[1] + event.values[2] * event.values[2]);
                // The magnitude is sqrt(x²+y²+z²). For axes (30, 40, 0) it is 50.0, shown rounded
                // to one decimal.
                viewBinding.b.setText(PublicUtil.round(valueT, 1) + "uT");
                // Readings at or above 280 pin the gauge at 280, so it never passes that value.
                if (valueT >= 280) {
                    viewBinding.a.setProgress(280f);
                } else {
                    viewBinding.a.setProgress((float) valueT);
                }
                showMaxMagnetic(valueT);
                showMinMagnetic(valueT);
                viewBinding.e.setText("检测中");
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };


    private void showMaxMagnetic(double valueT) {
        // maxMagnetic starts at 0, so the first positive reading becomes the maximum.
        if (valueT > maxMagnetic) {
            maxMagnetic = valueT;
            viewBinding.c.setText(PublicUtil.round(maxMagnetic, 2) + "uT");
        }
    }

    private void showMinMagnetic(double valueT) {
        // Zero doubles as "not set", so the first reading always becomes the minimum. After that
        // the value can only fall: readings of 50, then 45, then 48 leave it at 45.
        if (minMagnetic == 0) {
            minMagnetic = valueT;
            viewBinding.d.setText(PublicUtil.round(minMagnetic, 2) + "uT");
        } else {
            if (minMagnetic > valueT) {
                minMagnetic = valueT;
                viewBinding.d.setText(PublicUtil.round(minMagnetic, 2) + "uT");
            }
        }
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
