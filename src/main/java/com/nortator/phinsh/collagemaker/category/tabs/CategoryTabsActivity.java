/*
 * Shows a tabbed shape picker: a toolbar with an up arrow and a ViewPager whose fourteen pages
 * become the tabs of a TabLayout. The inner adapter builds each page as a ShapesFragment over one
 * IconIds array. It names each tab with a string resource chosen by the same position. So the page
 * array in getItem, the count and the title switch must stay aligned position for position.
 */
package com.nortator.phinsh.collagemaker.category.tabs;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.nortator.phinsh.collagemaker.FlagStateActivity;
import com.nortator.phinsh.collagemaker.R;

import app.picker.grid.IconIds;
import app.picker.grid.ShapesFragment;

public class CategoryTabsActivity extends FlagStateActivity
{
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aj);
        
        Toolbar toolbar = (Toolbar) findViewById(R.id.pj);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.ii);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Behavior 1 is FragmentStatePagerAdapter's resume-only-current-fragment mode, so only the
        // visible page's fragment is resumed.
        CategoryPagerAdapter pagerAdapter = new CategoryPagerAdapter(
                getSupportFragmentManager(), 1);
        
        ViewPager mPager = (ViewPager) findViewById(R.id.mv);
        mPager.setAdapter(pagerAdapter);



        TabLayout tabs = findViewById(R.id.o_);
        // Creates one tab per page from getCount, labels it with getPageTitle and keeps tab taps
        // and swipes in step.
        tabs.setupWithViewPager(mPager);


    }
    
    public class CategoryPagerAdapter extends FragmentStatePagerAdapter
    {
        public CategoryPagerAdapter(FragmentManager fm, int behavior)
        {
            super(fm, behavior);
        }

        /** The page at each tab: every shape, then one group each, in iconIdsAll's order. */
        @Override
        public Fragment getItem(int position) {
            // The array is rebuilt on every call and indexed directly by position. Position 3, for
            // example, yields a fragment over iconIdsN, and any position of 14 or more throws
            // ArrayIndexOutOfBoundsException.
            int[][] pages = {IconIds.iconIdsAll, IconIds.iconIdsG, IconIds.iconIdsE, IconIds.iconIdsN,
                    IconIds.iconIdsI, IconIds.iconIdsH, IconIds.iconIdsJ, IconIds.iconIdsK, IconIds.iconIdsD,
                    IconIds.iconIdsM, IconIds.iconIdsO, IconIds.iconIdsC, IconIds.iconIdsF, IconIds.iconIdsL};
            return ShapesFragment.newInstance(pages[position]);
        }
        
        @Override
        public int getCount() {
            // Must equal the length of the page array in getItem and the number of title cases.
            return 14;
        }
        
        @Override
        public CharSequence getPageTitle(int position)
        {
            // Each case titles the page at the same index in getItem, so case 0 names the
            // iconIdsAll page.
            switch (position)
            {
                case 0:
                    return getResources().getText(R.string.a_);
                case 1:
                    return getResources().getText(R.string.eg);
                case 2:
                    return getResources().getText(R.string.df);
                case 3:
                    return getResources().getText(R.string.iz);
                case 4:
                    return getResources().getText(R.string.fv);
                case 5:
                    return getResources().getText(R.string.fu);
                case 6:
                    return getResources().getText(R.string.ge);
                case 7:
                    return getResources().getText(R.string.ip);
                case 8:
                    return getResources().getText(R.string.dc);
                case 9:
                    return getResources().getText(R.string.eh);
                case 10:
                    return getResources().getText(R.string.ab);
                case 11:
                    return getResources().getText(R.string.ea);
                case 12:
                    return getResources().getText(R.string.j7);
                case 13:
                    return getResources().getText(R.string.g6);
            }
            // Reached only for positions outside 0 to 13, which getCount never produces.
            return null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The up arrow acts like the back key, and every item reports true whether handled or not.
        switch (item.getItemId())
        {
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return true;
    }
}
