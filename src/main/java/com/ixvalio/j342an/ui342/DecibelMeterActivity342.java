/*
 * Measures sound level from the microphone and shows it as a number, min and max readouts, a dial
 * and a wave view. The "kq" button flips flagSwitch and its label, then checks RECORD_AUDIO
 * permission and requests it if needed. Once permission is held, DecibelInAudioRecordUtil is
 * started with the listener or stopped, depending on flagSwitch. Readings arrive through the
 * listener, are posted to the UI thread and go through updateDecibel, which also sets
 * roundedDecibel for the wave view. onDestroy stops the recorder.
 */
package com.ixvalio.j342an.ui342;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import app.street.base.util.DecibelInAudioRecordUtil;

import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;

import com.hbtf.aw3dwxjjdt.R;
import com.ixvalio.j342an.databinding.ActivityFbyBinding;
import com.ixvalio.j342an.netManas.util.PublicUtil;
import com.ixvalio.j342an.ui342.activity.BaseActivity342;
import com.ixvalio.j342an.view.RecordWaveView;

public class DecibelMeterActivity342 extends BaseActivity342<ActivityFbyBinding> {

    public static final String[] PERMISSIONS_RECORD_AUDIO = {Manifest.permission.RECORD_AUDIO};
    //响声分贝
    private double max;
    /**
     * Like max, 0 means unset; the first reading sets both.
     */
    private double min;
    private DecibelInAudioRecordUtil decibelInAudioRecordUtil;
    private boolean flagSwitch;
    /**
     * Written by updateDecibel and read by the wave view's amplitude callback.
     */
    private int roundedDecibel;
    private double maxVolume = 0, minVolume = 99990;

    public boolean getImmersionBar() {
        return false;
    }

    @Override
    public boolean isUserADControl342() {
        return true;
    }

    @Override
    public int initContentView342(Bundle bundle) {
        return R.layout.activity_fby;
    }

    @Override
    public void initView342() {
        super.initView342();

        viewBinding.circleProgress.setDisableAngle(59);
        viewBinding.circleProgress.setShowScale(true);
        viewBinding.circleProgress.setStartAngle(-240);

        setTitle("分贝仪");
        findViewById(R.id.kq).setOnClickListener(this::onSwitchClick);
        decibelInAudioRecordUtil = new DecibelInAudioRecordUtil();
        viewBinding.recordWaveView.setAmpListener(new RecordWaveView.WaveValueListener() {
            @Override
            public int getValue() {
                // Maps the level to a wave amplitude: 1 to 29 gives 1, 30 to 59 falls through to
                // 1, 60 to 89 gives 2, 90 to 119 gives 4, 120 to 149 gives 5, and 150 or more
                // gives 6. Zero or less also gives 1; for example, 75 dB gives 2.
                if (roundedDecibel > 0 && roundedDecibel < 30) {
                    return 1;
                } else if (roundedDecibel >= 60) {
                    if (roundedDecibel < 90) {
                        return 2;
                    } else if (roundedDecibel < 120) {
                        return 4;
                    } else if (roundedDecibel < 150) {
                        return 5;
                    } else {
                        return 6;
                    }
                }
                return 1;
            }
        });
    }

    private void onSwitchClick(View view) {
        flagSwitch = !flagSwitch;
        viewBinding.kq.setText(flagSwitch ? "关闭" : "开启");
        // The switch state is flipped first, so record() applies the new state.
        record();
    }

    private void record() {
        //判断权限
        checkPermissionThenApply();
    }

    /**
     * With permission already granted, recording starts or stops at once. Otherwise it does so
     * only after the request returns with result.granted true.
     */
    private void checkPermissionThenApply() {
        if (PublicUtil.isAccredit(this, Manifest.permission.RECORD_AUDIO)) {
            applySwitchState();
        } else {
            // requestEach emits one Permission per requested name, so with a single name
            // onPermissionResult runs once.
            new RxPermissions(this).requestEach(PERMISSIONS_RECORD_AUDIO).subscribe(permissionResult -> onPermissionResult(permissionResult));
        }
    }

    private void applySwitchState() {
        if (flagSwitch) {
            decibelInAudioRecordUtil.initialize(this);
            decibelInAudioRecordUtil.setListener(listener);
        } else {
            decibelInAudioRecordUtil.stop();
        }
    }

    /**
     * The throws clause fits RxJava 3's Consumer, whose accept may throw, so the method can be
     * called from the subscribe lambda. A denied result changes nothing.
     */
    private void onPermissionResult(Permission result) throws Throwable {
        if (result.granted) {
            applySwitchState();
        }
    }

    private final DecibelInAudioRecordUtil.OnDecibelChangedListener listener = new DecibelInAudioRecordUtil.OnDecibelChangedListener() {
        @Override
        public void onDecibelChanged(final double decibel) {
            // Each reading is handed to the UI thread before updateDecibel touches views, whatever
            // thread the recorder calls back on.
            runOnUiThread(() -> {
                updateDecibel(decibel);
            });
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (decibelInAudioRecordUtil != null) {
            // Stops the recorder even if the switch was left on.
            decibelInAudioRecordUtil.stop();
        }
    }

    private void updateDecibel(double dbCount) {
        dbCount = PublicUtil.round(dbCount, 1);
        // Negative readings are dropped before they can reach min or max.
        if (dbCount < 0) return;
        // With readings of 50, 40 and 65, min ends at 40 and max at 65; a min of 0 is overwritten
        // by the next reading.
        if (dbCount < min || min == 0) {
            min = dbCount;
        }
        if (dbCount > max || max == 0) {
            max = dbCount;
        }
        viewBinding.tvMaxValue.setText((int) Math.round(max) + " dB");
        viewBinding.tvMinValue.setText((int) Math.round(min) + " dB");
        roundedDecibel = (int) Math.round(dbCount);
        String text = roundedDecibel + " dB";
        viewBinding.tvNoiseValue.setText(text);
        int dB = (int) Math.round(dbCount);
        // The dial is capped at 280, so a 300 dB value sets progress 280.
        if (dB >= 280) {
            viewBinding.circleProgress.setProgress(280);
        } else {
            viewBinding.circleProgress.setProgress(dB);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.adContainer, this);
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
