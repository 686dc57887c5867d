// Stand-in for the in-house helper library's sound-level meter (not served); not the real library.
package app.street.base.util;

import android.app.Activity;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

/** Reads the microphone (8000 Hz, mono, 16-bit) and reports about ten readings a second on the main thread. */
public class DecibelInAudioRecordUtil {
    public interface OnDecibelChangedListener {
        void onDecibelChanged(double decibel);
    }

    private static final int SAMPLE_RATE = 8000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile OnDecibelChangedListener listener;
    private volatile boolean running;

    public void setListener(OnDecibelChangedListener listener) {
        this.listener = listener;
    }

    /** Starts recording; the caller holds RECORD_AUDIO. */
    public void initialize(Activity activity) {
        int size = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), 1600);
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
        running = true;
        record.startRecording();
        new Thread(() -> read(record, new short[size / 2]), "decibel").start();
    }

    public void stop() {
        running = false;
    }

    private void read(AudioRecord record, short[] buffer) {
        try {
            while (running) {
                int n = record.read(buffer, 0, buffer.length);
                if (n > 0) {
                    double db = decibel(buffer, n);
                    mainHandler.post(() -> {
                        OnDecibelChangedListener l = listener;
                        if (l != null) l.onDecibelChanged(db);
                    });
                }
                Thread.sleep(100);
            }
        } catch (InterruptedException ignored) {
        } finally {
            record.stop();
            record.release();
        }
    }

    /** 20·log10(RMS) of the first n samples; 0 for silence (RMS 0). */
    static double decibel(short[] samples, int n) {
        double sum = 0;
        for (int i = 0; i < n; i++) {
            sum += (double) samples[i] * samples[i];
        }
        double rms = Math.sqrt(sum / n);
        return rms == 0 ? 0 : 20 * Math.log10(rms);
    }
}
