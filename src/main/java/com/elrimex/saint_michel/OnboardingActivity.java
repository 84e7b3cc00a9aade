/*
 * Runs a four-page horizontal onboarding pager with a step strip, and leaves for MainActivity when
 * the user drags past the last page. init finds the pager and builds its adapter in
 * setupViewPager, links pager and strip both ways, then hands the page count to the strip through
 * onPageTreeChanged. A page callback keeps the last selected index and a flag that is set only
 * once scrolling settles on the final page. The next drag reported on that page starts
 * MainActivity, stores ONBOARDING_DONE as true and finishes this activity.
 */
package com.elrimex.saint_michel;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.elrimex.saint_michel.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class OnboardingActivity extends AppCompatActivity {

    /**
     * Reused as a scratch slot while the adapter is filled, so after setupViewPager it holds the
     * fourth page's fragment.
     */
    Fragment fragment;
    private ViewPager2 mPager;
    /**
     * Created in setupViewPager; every pager and strip callback reads its count, so it must exist
     * before they fire.
     */
    private MyPagerAdapter mPagerAdapter;
    private StepPagerStrip mStepPagerStrip;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because init looks up the pager and strip in it.
        setContentView(R.layout.activity_onboarding);
        Utils.amplitudeEvent("Act_onboarding");
        
        init();
    }

    void init() {
        mPager = findViewById(R.id.viewPager);
        setupViewPager(mPager);
        mStepPagerStrip = findViewById(R.id.strip);

        mPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);

        mPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            

            // Starts at -1 so the exit flag stays false until some page has been selected.
            private int selectedPageIndex = -1;
            private boolean exitWhenScrollNextPage = false;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // With four pages the last index is 3: once a scroll settles on page 3 the flag is
                // set, and the next drag that reports position 3 enters here.
                if (exitWhenScrollNextPage && position == mPagerAdapter.getItemCount() - 1) { // it means that we catch user trying to scroll further his still last position
                    // Cleared first so further scroll events during the exit cannot start
                    // MainActivity a second time.
                    exitWhenScrollNextPage = false;
                    Log.e("", "-------- YEAH!");
                    Intent intent = new Intent(OnboardingActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    OnboardingActivity.this.startActivity(intent);
                    // Records completion as true before the activity finishes.
                    Constants.saveBoolPrefsByKey(OnboardingActivity.this, Constants.ONBOARDING_DONE, true);
                    finish();
                }
            }

            @Override
            public void onPageSelected(int page) {
                super.onPageSelected(page);
                // Keeps the strip in step with swipes; the index is also kept for the exit check
                // made when scrolling goes idle.
                mStepPagerStrip.setCurrentPage(page);
                selectedPageIndex = page;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // The flag is only re-evaluated once a scroll has fully settled.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // we are ready to exit when endlessly scroll started.
                    exitWhenScrollNextPage = (selectedPageIndex == mPagerAdapter.getItemCount() - 1);
                }

            }
        });

        mStepPagerStrip.setOnPageSelectedListener(new StepPagerStrip.OnPageSelectedListener() {
            @Override
            public void onPageStripSelected(int position) {
                // Clamps positions past the end: with four pages a strip position of 5 becomes 3.
                // The pager is moved only when the index differs, so selecting the current step
                // starts no scroll.
                position = Math.min(mPagerAdapter.getItemCount() - 1, position);
                if (mPager.getCurrentItem() != position) {
                    mPager.setCurrentItem(position);
                }
            }
        });

        // Runs last because it needs both the adapter from setupViewPager and the strip found
        // above.
        onPageTreeChanged();
    }

    /**
     * Hides the soft keyboard for the focused view; with no focused view getCurrentFocus returns
     * null, the call throws, and the catch turns it into a no-op.
     */
    public void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception ignored) {
        }
    }


    /**
     * Each added fragment carries its screen type, but the pages shown come from createFragment;
     * the adapter's count, four here, comes from how many fragments were added. Any exception is
     * only printed.
     */
    public void setupViewPager(ViewPager2 viewPager) {
        try {
            mPagerAdapter = new MyPagerAdapter(this);

            fragment = new OnboardingFragment();
            Bundle args = new Bundle();
            args.putString("type", "screen_1");
            fragment.setArguments(args);
            mPagerAdapter.addFragment(fragment);

            fragment = new OnboardingFragment();
            Bundle args1 = new Bundle();
            args1.putString("type", "screen_2");
            fragment.setArguments(args1);
            mPagerAdapter.addFragment(fragment);

            fragment = new OnboardingFragment();
            Bundle args2 = new Bundle();
            args2.putString("type", "screen_3");
            fragment.setArguments(args2);
            mPagerAdapter.addFragment(fragment);

            fragment = new OnboardingFragment();
            Bundle args3 = new Bundle();
            args3.putString("type", "screen_4");
            fragment.setArguments(args3);
            mPagerAdapter.addFragment(fragment);

            viewPager.setAdapter(mPagerAdapter);
            mPagerAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Tells the strip how many steps to draw from the adapter count; an exception, such as a null
     * adapter after setupViewPager failed, is only printed.
     */
    public void onPageTreeChanged() {
        try {
            mStepPagerStrip.setPageCount(mPagerAdapter.getItemCount());
            mPagerAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Page count follows the list of added fragments, while each page is a fresh
     * OnboardingFragment built from its position.
     */
    public static class MyPagerAdapter extends FragmentStateAdapter {

        private final List<Fragment> mFragmentList = new ArrayList<>();

        public MyPagerAdapter(FragmentActivity fa) {
            super(fa);
        }

        @Override
        public Fragment createFragment(int position) {
            // Builds a new fragment each time the pager asks for one, with its type taken from the
            // position, so position 2 gets screen_3.
            Fragment fragment = new OnboardingFragment();
            Bundle args = new Bundle();
            args.putString("type", getOnboardingByPosition(position));
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Maps a zero-based position to its screen type; positions outside 0 to 3 throw
         * ArrayIndexOutOfBoundsException.
         */
        String getOnboardingByPosition(int position) {
            String[] btnNames = new String[] {
                    "screen_1",
                    "screen_2",
                    "screen_3",
                    "screen_4"
            };
            return btnNames[position];

        }

        @Override
        public int getItemCount() {
            return mFragmentList.size();
        }

        @Override
        public long getItemId(int position) {
            // Ids are the positions of the fixed list, which the default containsItem accepts, so
            // they stay stable for the life of this adapter and across recreation.
            return position;
        }

        public void addFragment(Fragment fragment) {
            mFragmentList.add(fragment);
        }
    }
}
