// Stand-in for the lzy ImagePicker library (com.lzy.imagepicker, not served): the picture grid.
// It lists the image files in the device's Pictures and DCIM folders (newest first), lets the user
// pick up to ImagePicker's select limit (one tap returns at once when multi mode is off), and returns
// the chosen ImageItems as an ArrayList under ImagePicker.EXTRA_RESULT_ITEMS with the result code
// ImagePicker.RESULT_CODE_ITEMS. Opened with EXTRAS_TAKE_PICKERS (or from its 拍照 cell) it starts
// the camera (MediaStore.ACTION_IMAGE_CAPTURE), saves the picture it hands back into Pictures and
// returns that one. Nothing is cropped. Layout: imagepicker_grid.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import www.zhongou.org.cn.R;

public class ImageGridActivity extends Activity {

    public static final String EXTRAS_TAKE_PICKERS = "TAKE";

    private static final int REQUEST_CODE_TAKE = 1001;

    private ImagePicker imagePicker;
    // 只为拍照打开
    private boolean directTake;
    private final List<File> images = new ArrayList<>();
    private final ArrayList<ImageItem> selected = new ArrayList<>();
    private TextView tvDone;
    private GridAdapter adapter;
    private int cellSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imagepicker_grid);
        imagePicker = ImagePicker.getInstance();
        directTake = getIntent().getBooleanExtra(EXTRAS_TAKE_PICKERS, false);
        cellSize = getResources().getDisplayMetrics().widthPixels / 3;

        findViewById(R.id.imagepicker_back).setOnClickListener(v -> finish());
        tvDone = findViewById(R.id.imagepicker_done);
        tvDone.setOnClickListener(v -> {
            if (!selected.isEmpty()) {
                finishWithResult(new ArrayList<>(selected));
            }
        });
        GridView grid = findViewById(R.id.imagepicker_grid);
        adapter = new GridAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> onCellClick(position));

        if (directTake) {
            if (savedInstanceState == null) {
                takePicture();
            }
        } else {
            // Walks the folders' files on the main thread, where the lzy picker queries
            // MediaStore.
            loadImages();
        }
        updateDone();
    }

    // 相册和 DCIM 里的图片，新的在前
    private void loadImages() {
        images.clear();
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        Collections.sort(images, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        findViewById(R.id.imagepicker_empty).setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    private void collect(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file);
            } else if (isImage(file.getName())) {
                images.add(file);
            }
        }
    }

    private static boolean isImage(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        return n.endsWith(".jpg") || n.endsWith(".jpeg") || n.endsWith(".png")
                || n.endsWith(".gif") || n.endsWith(".webp") || n.endsWith(".bmp");
    }

    private void onCellClick(int position) {
        if (imagePicker.isShowCamera()) {
            if (position == 0) {
                takePicture();
                return;
            }
            position--;
        }
        ImageItem item = new ImageItem();
        item.path = images.get(position).getAbsolutePath();
        if (!imagePicker.isMultiMode()) {
            ArrayList<ImageItem> result = new ArrayList<>();
            result.add(item);
            finishWithResult(result);
            return;
        }
        int index = indexOf(item.path);
        if (index >= 0) {
            // A tap here toggles the selection; in multi mode the lzy picker opens its preview
            // screen on a tap and selects through a check box instead.
            selected.remove(index);
        } else if (selected.size() >= imagePicker.getSelectLimit()) {
            Toast.makeText(this, "最多选择" + imagePicker.getSelectLimit() + "张图片", Toast.LENGTH_SHORT).show();
        } else {
            selected.add(item);
        }
        updateDone();
        adapter.notifyDataSetChanged();
    }

    private int indexOf(String path) {
        for (int i = 0; i < selected.size(); i++) {
            if (path.equals(selected.get(i).path)) {
                return i;
            }
        }
        return -1;
    }

    private void updateDone() {
        tvDone.setText("完成(" + selected.size() + "/" + imagePicker.getSelectLimit() + ")");
        tvDone.setEnabled(!selected.isEmpty());
        tvDone.setBackgroundColor(selected.isEmpty() ? Color.parseColor("#666666") : Color.parseColor("#1AAD19"));
    }

    private void takePicture() {
        try {
            // No MediaStore.EXTRA_OUTPUT is given, so the camera hands back only a small bitmap in
            // the "data" extra, and that is what savePicture stores; the lzy picker has the camera
            // write the full-size photo to a file.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CODE_TAKE);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            if (directTake) {
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_TAKE) {
            return;
        }
        ImageItem item = null;
        if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            Object bitmap = data.getExtras().get("data");
            if (bitmap instanceof Bitmap) {
                item = savePicture((Bitmap) bitmap);
            }
        }
        if (item != null) {
            ArrayList<ImageItem> result = new ArrayList<>();
            result.add(item);
            finishWithResult(result);
        } else if (directTake) {
            finish();
        }
    }

    // 相机交回的图片存进 Pictures
    private ImageItem savePicture(Bitmap bitmap) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ROOT).format(new Date()) + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
            return null;
        }
        ImageItem item = new ImageItem();
        item.path = file.getAbsolutePath();
        return item;
    }

    private void finishWithResult(ArrayList<ImageItem> items) {
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
        setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        finish();
    }

    private class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return images.size() + (imagePicker.isShowCamera() ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return imagePicker.isShowCamera() && position == 0 ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (getItemViewType(position) == 0) {
                TextView camera = convertView instanceof TextView ? (TextView) convertView : new TextView(ImageGridActivity.this);
                camera.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellSize));
                camera.setGravity(Gravity.CENTER);
                camera.setBackgroundColor(Color.parseColor("#555555"));
                camera.setTextColor(Color.WHITE);
                camera.setText("拍照");
                return camera;
            }
            FrameLayout cell;
            ImageView img;
            TextView badge;
            if (convertView instanceof FrameLayout) {
                cell = (FrameLayout) convertView;
                img = (ImageView) cell.getChildAt(0);
                badge = (TextView) cell.getChildAt(1);
            } else {
                cell = new FrameLayout(ImageGridActivity.this);
                cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellSize));
                img = new ImageView(ImageGridActivity.this);
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                img.setBackgroundColor(Color.parseColor("#444444"));
                cell.addView(img, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                badge = new TextView(ImageGridActivity.this);
                badge.setText("已选");
                badge.setTextColor(Color.WHITE);
                badge.setBackgroundColor(Color.parseColor("#1AAD19"));
                badge.setPadding(8, 2, 8, 2);
                cell.addView(badge, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
            }
            String path = images.get(imagePicker.isShowCamera() ? position - 1 : position).getAbsolutePath();
            if (imagePicker.getImageLoader() != null) {
                imagePicker.getImageLoader().displayImage(ImageGridActivity.this, path, img, cellSize, cellSize);
            }
            boolean isSelected = indexOf(path) >= 0;
            badge.setVisibility(isSelected ? View.VISIBLE : View.GONE);
            img.setAlpha(isSelected ? 0.6f : 1f);
            return cell;
        }
    }
}
