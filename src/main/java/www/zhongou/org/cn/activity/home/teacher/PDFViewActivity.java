/*
 * Downloads the PDF named by the "pdfUrl" intent extra into the cache directory and renders every
 * page to a bitmap as wide as the screen. Each bitmap is then added as an ImageView to a vertical
 * LinearLayout. initView starts a background thread that runs download, then render, then hands
 * the list to showPages on the UI thread. Any exception on that thread hides the progress bar and
 * leaves the page area empty. The presenter, module and network callbacks required by the base
 * class are left empty because nothing here goes through them.
 */
package www.zhongou.org.cn.activity.home.teacher;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;

/**
 * 课件预览：把 "pdfUrl" 的 pdf 下载到缓存目录，逐页画成图片显示
 */
public class PDFViewActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> {
    private LinearLayout linPages;
    private ProgressBar progressBar;

    @Override
    public CommonPresenterImp createPersenter() {
        return new CommonPresenterImp();
    }

    @Override
    public CommonModuleImp createModule() {
        return new CommonModuleImp();
    }

    @Override
    public int createLayout() {
        return R.layout.activity_pdf_view;
    }

    @Override
    public void initView() {
        TextView tvBarTitle = findViewById(R.id.tv_bar_title);
        tvBarTitle.setText("课件预览");
        findViewById(R.id.img_finish).setOnClickListener(v -> finish());
        linPages = findViewById(R.id.lin_pages);
        progressBar = findViewById(R.id.progressBar);

        // The URL comes only from the intent; a missing extra makes the URL constructor in
        // download throw, and that takes the failure path.
        String pdfUrl = getIntent().getStringExtra("pdfUrl");
        // The width is read on the UI thread and passed in, and every page bitmap is made exactly
        // this many pixels wide.
        int width = getResources().getDisplayMetrics().widthPixels;
        // 下载和渲染都在子线程，完成后回到主线程显示
        new Thread(() -> {
            try {
                File file = download(pdfUrl);
                List<Bitmap> pages = render(file, width);
                // The bitmaps are handed to the UI thread because views may only be changed there.
                runOnUiThread(() -> showPages(pages));
            } catch (Exception e) {
                e.printStackTrace();
                // On failure only the progress bar is hidden, and no page views are added.
                runOnUiThread(() -> progressBar.setVisibility(View.GONE));
                showToast("课件加载失败");
            }
        }).start();
    }

    private File download(String pdfUrl) throws Exception {
        // The name is fixed, so each preview overwrites the file left by the previous one.
        File file = new File(getCacheDir(), "preview.pdf");
        HttpURLConnection connection = (HttpURLConnection) new URL(pdfUrl).openConnection();
        connection.connect();
        try (InputStream is = connection.getInputStream(); OutputStream os = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            // read returns -1 at end of stream, and only len bytes are written because the last
            // read may fill just part of the buffer.
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
        } finally {
            // The connection is closed even when copying throws, and the exception still reaches
            // the caller's catch.
            connection.disconnect();
        }
        return file;
    }

    /**
     * 每页按屏幕宽度等比缩放
     */
    private List<Bitmap> render(File file, int width) throws Exception {
        List<Bitmap> pages = new ArrayList<>();
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                // PdfRenderer allows one open page at a time, and try-with-resources closes each
                // page before the next is opened.
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    // Multiplying before dividing keeps integer precision: for width 1080 and a
                    // 595 by 842 page, 1080 * 842 = 909360, and 909360 / 595 gives 1528.
                    int height = width * page.getHeight() / page.getWidth();
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    // A new ARGB_8888 bitmap starts fully transparent and render draws only the
                    // page content, so the page would show no background without this white fill.
                    bitmap.eraseColor(Color.WHITE);
                    // Null clip and transform let the page fill the whole bitmap, which already
                    // has the page's aspect ratio.
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    pages.add(bitmap);
                }
            }
        }
        return pages;
    }

    private void showPages(List<Bitmap> pages) {
        // The spinner is hidden before the pages are added. An empty list leaves a blank page area
        // with no error.
        progressBar.setVisibility(View.GONE);
        for (Bitmap page : pages) {
            ImageView imageView = new ImageView(this);
            // Adjusting the view bounds lets a view at full width take its height from the
            // bitmap's aspect ratio.
            imageView.setAdjustViewBounds(true);
            imageView.setImageBitmap(page);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The margin is in pixels, so the gap between pages does not scale with screen
            // density.
            params.bottomMargin = 10;
            linPages.addView(imageView, params);
        }
    }

    @Override
    public void activityCreated(Bundle savedInstanceState) {

    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object o) {

    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String err) {

    }
}
