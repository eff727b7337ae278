/*
 * Stand-in for BGAQRCode's QRCodeView (a camera scanning view; the library is not on Maven Central).
 * There is no camera here: the view keeps the camera / spot / flashlight state that the calls set,
 * and camera frames come in as pictures through decodeQRCode(Bitmap). Each picture is decoded on a
 * background thread; the answer is handed to the delegate on the main thread while spotting is on.
 * As with the library's picture decode, a picture with no code is answered with
 * onScanQRCodeSuccess(null). Spotting stops after each answer, so the caller restarts it
 * (ScanQrActivity calls startSpotAndShowRect again).
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class QRCodeView extends FrameLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ExecutorService decodeThread;
    private Delegate delegate;
    private volatile boolean cameraOpen;
    private volatile boolean spotting;
    private boolean flashlightOpen;
    private volatile boolean destroyed;

    public QRCodeView(Context context) {
        super(context);
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** Opens the (absent) camera: always succeeds here. */
    public void startCamera() {
        if (!destroyed) {
            cameraOpen = true;
        }
    }

    /** Closes the camera; spotting and the torch go off with it. */
    public void stopCamera() {
        stopSpotAndHiddenRect();
        flashlightOpen = false;
        cameraOpen = false;
    }

    public void startSpotAndShowRect() {
        if (!destroyed) {
            spotting = true;
        }
    }

    public void stopSpotAndHiddenRect() {
        spotting = false;
    }

    /** The torch is a camera setting: it only turns on while the camera is open. */
    public void openFlashlight() {
        flashlightOpen = cameraOpen;
    }

    public void closeFlashlight() {
        flashlightOpen = false;
    }

    public void onDestroy() {
        stopCamera();
        destroyed = true;
        delegate = null;
        if (decodeThread != null) {
            decodeThread.shutdownNow();
            decodeThread = null;
        }
    }

    /**
     * A camera frame (or any picture) to scan. Ignored unless spotting is on; otherwise decoded on
     * a background thread and answered on the main thread with the code's text, or null when the
     * picture holds no code.
     */
    public void decodeQRCode(final Bitmap bitmap) {
        if (destroyed || !spotting || bitmap == null) {
            return;
        }
        if (decodeThread == null) {
            decodeThread = Executors.newSingleThreadExecutor(r -> {
                Thread t = new Thread(r, "QRCodeView-decode");
                t.setDaemon(true);
                return t;
            });
        }
        decodeThread.execute(() -> {
            final String text = processBitmapData(bitmap);
            mainHandler.post(() -> deliver(text));
        });
    }

    private void deliver(String text) {
        Delegate d = delegate;
        if (destroyed || !spotting || d == null) {
            return;
        }
        spotting = false;
        d.onScanQRCodeSuccess(text);
    }

    /** Decodes one picture; null when it holds no code. Runs on the decode thread. */
    protected abstract String processBitmapData(Bitmap bitmap);

    /** State read-back for runs and tests. */
    public boolean isCameraOpen() {
        return cameraOpen;
    }

    public boolean isSpotting() {
        return spotting;
    }

    public boolean isFlashlightOpen() {
        return flashlightOpen;
    }
}
