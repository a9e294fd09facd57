/*
 * Shows the photos passed in by the launching screen in a four-column grid, lets them be cropped
 * and returns the edited list. Items come from the launching intent or, after re-creation, from
 * saved state. A crop result is applied to the item at selectedIndex and only that cell is
 * redrawn. doneClick hands the whole list back with RESULT_OK and closes the screen.
 */
package com.nortator.phinsh.collagemaker.photos.crop;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortator.phinsh.collagemaker.R;
import com.yalantis.ucrop.UCrop;

import app.cache.ImageItem2;
import app.sheet.items.ItemAdapter;
import app.sheet.items.ItemClickRelay;
import app.collage.grid.GridSpacingDecoration;
import app.util.AppUtils;
import app.text.StringDecoder;

import java.util.ArrayList;

public class SelectedPhotosActivity extends AppCompatActivity
{
    /**
     * The list the grid's adapter is built from and the one doneClick returns; crop results are
     * applied to its items.
     */
    public ArrayList<ImageItem2> selectedItems;
    /**
     * Position of the photo a pending crop result belongs to; it is kept across re-creation
     * through saved state.
     */
    public int            selectedIndex;
    public ItemAdapter adapter;

    static
    {

        final String TAG = StringDecoder.decode(4115176152544350786L);
    }



    public void doneClick(View view)
    {
        // The list goes back under a decoded extra key, which the caller must read from the result
        // intent.
        Intent data = new Intent();
        data.putParcelableArrayListExtra(StringDecoder.decode(4115176113889645122L), selectedItems);
        setResult(RESULT_OK, data);
        finish();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Required for crooped photos only
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful crop result touches the list; RESULT_OK with another request code is
        // ignored, while a crop error shows the toast whatever the request code.
        if (resultCode==RESULT_OK && requestCode==UCrop.REQUEST_CROP)
        {
            AppUtils.applyCropExtras(selectedItems.get(selectedIndex), data);
            adapter.notifyItemChanged(selectedIndex);
        }
        else if (resultCode==UCrop.RESULT_ERROR)
        {
            UCrop.getError(data);
            Toast.makeText(this, R.string.i3, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.af);

        Toolbar toolbar = (Toolbar) findViewById(R.id.pj);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.gi);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        // The intent list is read first and replaced by the saved copy when restoring, so crops
        // applied before re-creation are not lost to the original intent data.
        selectedItems = intent.getParcelableArrayListExtra(StringDecoder.decode(4115177690142642754L));
        if (savedInstanceState != null)
        {
            selectedItems = savedInstanceState.getParcelableArrayList("selectedItems");
            selectedIndex = savedInstanceState.getInt("selectedIndex");
        }

        RecyclerView photoGrid = (RecyclerView) findViewById(R.id.kb);
        // The same column count, 4, goes to the layout manager and to the spacing decoration, with
        // a 1.5 dp gap converted to pixels.
        GridLayoutManager photoGridLayoutManager = new GridLayoutManager(this, 4);
        RecyclerView.ItemDecoration itemDecoration = new GridSpacingDecoration(4,
                app.ui.util.AppUtils.dpToPx(this, 1.5f), false);

        // Cell taps go through an ItemClickRelay bound to this activity.
        adapter = new ItemAdapter(selectedItems, new ItemClickRelay(SelectedPhotosActivity.this));
        photoGrid.setLayoutManager(photoGridLayoutManager);
        // Fixed size lets RecyclerView skip re-measuring itself when single items change, as after
        // a crop result.
        photoGrid.setHasFixedSize(true);
        photoGrid.setAdapter(adapter);
        photoGrid.addItemDecoration(itemDecoration);

    }


    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // A crop result can reach a re-created screen: the list with its crops and the photo
        // sent for cropping are kept.
        outState.putParcelableArrayList("selectedItems", selectedItems);
        outState.putInt("selectedIndex", selectedIndex);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // The up arrow acts as back, which leaves without the RESULT_OK list that doneClick
            // sets.
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return true;
    }
}
