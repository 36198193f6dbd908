/*
 * Scans QR codes from the camera preview and hands the first decoded text back to the caller. The
 * camera is opened when the preview surface is created and closed when that surface is destroyed
 * or the activity pauses. Every preview frame goes through decode. The first success closes the
 * camera and finishes with the text as the result. closeCamera is the single teardown path and may
 * run more than once.
 */
package www.zhongou.org.cn.view.zxing.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import www.zhongou.org.cn.R;

/**
 * 扫一扫：从相机预览帧中识别二维码，识别到后以 RESULT_OK 返回，文本放在 extra "result" 中
 */
public class CaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private Camera camera;
    /**
     * One reader is reused for every frame, which is why decode resets it after each attempt.
     */
    private final QRCodeReader reader = new QRCodeReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        SurfaceView surfaceView = findViewById(R.id.capture_preview);
        // Camera work waits for the surface, because the preview needs a holder to draw into.
        surfaceView.getHolder().addCallback(this);
        findViewById(R.id.tv_capture_back).setOnClickListener(v -> finish());
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Opens the first back-facing camera. The field is set only if the call returns, so a
            // failure here leaves it null.
            camera = Camera.open();
            // Rotates only what is displayed; the frame bytes passed to onPreviewFrame keep the
            // sensor's orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            // Frames are delivered to onPreviewFrame continuously until the callback is cleared.
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            // Releases a camera that opened but failed to start, so it is not left held.
            closeCamera();
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        closeCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause frees the camera for other apps; it is opened again only through
        // surfaceCreated.
        closeCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The camera argument hides the field. Its preview size gives the frame width and height
        // needed for decoding.
        Camera.Size size = camera.getParameters().getPreviewSize();
        String text = decode(data, size.width, size.height);
        if (text != null) {
            // Closing first clears the preview callback, so no later frame can decode again and
            // set a second result.
            closeCamera();
            Intent intent = new Intent();
            intent.putExtra("result", text);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * 识别一帧 NV21 预览数据中的二维码，没有识别到返回 null
     */
    public String decode(byte[] data, int width, int height) {
        // The luminance source reads the first width times height bytes, which in an NV21 frame
        // are the Y plane, and scans the whole frame.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            // HybridBinarizer turns the luminance into black and white before the QR reader looks
            // for a code.
            return reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            // Runs after success and failure alike, so state from one frame does not carry into
            // the next.
            reader.reset();
        }
    }

    private void closeCamera() {
        if (camera != null) {
            // The callback is cleared before stopping, so no frame reaches a camera that is about
            // to be released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            // Setting the field to null makes later calls, such as surfaceDestroyed after onPause,
            // do nothing.
            camera = null;
        }
    }
}
