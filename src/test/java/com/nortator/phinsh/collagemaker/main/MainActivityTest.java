package com.nortator.phinsh.collagemaker.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.nortator.phinsh.collagemaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherShowsItsButtonAndMenu() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.pick_photos_button).getVisibility());
        Toolbar toolbar = activity.findViewById(R.id.pj);
        assertNotNull(toolbar.getMenu().findItem(R.id.about_item));
    }
}
