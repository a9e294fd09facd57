package com.nguyenhoanglam.imagepicker.ui.imagepicker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.nortator.phinsh.collagemaker.R;

import java.util.ArrayList;

import app.text.StringDecoder;
import e.g.a.f.a_2;
import e.g.a.f.c_2;

/**
 * Small working replacement for ImagePicker's picker screen, written from the app's calls. It lists
 * the device's images (MediaStore) in a grid. In multiple mode the user ticks up to the configured
 * number of images, the preselected ones ticked at the start, and Done returns the ticked ones in
 * the order they were ticked; in single mode a tap returns that image. The result is RESULT_OK with
 * a Parcelable ArrayList of images under the key the editor reads.
 */
public class ImagePickerActivity extends Activity {
    private final ArrayList<c_2> images = new ArrayList<>();
    private ArrayList<c_2> ticked;
    private a_2 config;
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return images.get(position).b;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.imagepicker_item, parent, false);
            }
            c_2 image = images.get(position);
            Glide.with(view).load(image.a()).into((ImageView) view.findViewById(R.id.imagepicker_image));
            ((CheckBox) view.findViewById(R.id.imagepicker_tick)).setChecked(indexOfTicked(image.b) >= 0);
            return view;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Of the config only the multiple-mode flag, the limit and the preselected images are
        // used; ImagePicker's own screen also offers folder browsing and a camera tile.
        config = getIntent().getParcelableExtra("ImagePickerConfig");
        ticked = new ArrayList<>(config.s);
        setContentView(R.layout.imagepicker_activity);
        GridView grid = findViewById(R.id.imagepicker_grid);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> onImageClick(images.get(position)));
        View done = findViewById(R.id.imagepicker_done);
        done.setVisibility(config.h ? View.VISIBLE : View.GONE);
        done.setOnClickListener(view -> finishWith(ticked));

        String permission = Build.VERSION.SDK_INT >= 33
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        }
    }

    private void loadImages() {
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                images.add(new c_2(cursor.getLong(0), cursor.getString(1), cursor.getString(2)));
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void onImageClick(c_2 image) {
        if (!config.h) {
            ArrayList<c_2> one = new ArrayList<>();
            one.add(image);
            finishWith(one);
            return;
        }
        int index = indexOfTicked(image.b);
        if (index >= 0) {
            ticked.remove(index);
        } else if (ticked.size() < config.k) {
            ticked.add(image);
        }
        adapter.notifyDataSetChanged();
    }

    private int indexOfTicked(long id) {
        for (int i = 0; i < ticked.size(); i++) {
            if (ticked.get(i).b == id) {
                return i;
            }
        }
        return -1;
    }

    private void finishWith(ArrayList<c_2> result) {
        Intent data = new Intent();
        data.putParcelableArrayListExtra(StringDecoder.decode(4115177823286628930L), result);
        setResult(RESULT_OK, data);
        finish();
    }
}
