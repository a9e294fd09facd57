package com.nortator.phinsh.collagemaker.main;

import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import com.nortator.phinsh.collagemaker.FlagStateActivity;
import com.nortator.phinsh.collagemaker.R;

/**
 * The launcher: a toolbar, one button that picks the photos for a collage, and an options menu.
 */
public class MainActivity extends FlagStateActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar((Toolbar) findViewById(R.id.pj));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }
}
