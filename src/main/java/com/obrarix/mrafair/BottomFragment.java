/*
 * Hosts a horizontal pager of ten BottomActivity pages and tints its own root view to match the
 * selected page and the app's night-mode setting. onCreateView inflates the layout and keeps the
 * pager and root view in fields. onActivityCreated runs after it and attaches the adapter, sets
 * the first page's color and registers the selection listener. Pages 0 and 3 to 8 get the cyan
 * resources, pages 1 and 9 get lime and page 2 gets purple. Each uses a light variant under
 * MODE_NIGHT_NO and a dark variant otherwise.
 */
package com.obrarix.mrafair;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatDelegate;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BottomFragment extends Fragment {
    //Pager view activity to display collection of pages
    private ViewPager mPager;
    //Adapter supplying the pages of the ViewPager
    private PagerAdapter mPagerAdapter;
    /**
     * Root of the inflated layout; the color is applied to this root, which contains the pager,
     * rather than to each page.
     */
    private View mView;


    //Calling super class onCreate and overriding onCreateView()
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Adds nothing beyond the superclass; all setup waits until the view exists.
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        mView = inflater.inflate(R.layout.activity_screenslider, container, false);
        // Kept in a field because the adapter is attached later in onActivityCreated, once the
        // hosting activity exists.
        mPager = mView.findViewById(R.id.pager);
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Pages are added through this fragment's child manager, so they leave and return with it.
        mPagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager());
        // From here on the pager asks the adapter for pages by index, 0 to 9.
        mPager.setAdapter(mPagerAdapter);
        // Sets page 0's color up front, since the listener runs only when a page is selected.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO)
            mView.setBackgroundColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.colorMidCyan));
        else
            mView.setBackgroundColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.colorDCyan));

            //Setting listener for the mPager
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Night mode is read again on every selection, so a change to the default mode
                // shows on the next swipe. Only MODE_NIGHT_NO picks the light color; every other
                // mode value, including follow-system, picks the dark one.
                int current = AppCompatDelegate.getDefaultNightMode();
                // Example: swiping to page 2 in light mode lands in case 2 and sets
                // colorMidPurple; the same swipe under any other mode sets colorDPurple.
                switch (position) {
                    case 0:
                        if (current == AppCompatDelegate.MODE_NIGHT_NO)
                            mView.setBackgroundColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.colorMidCyan));
                        else
                            mView.setBackgroundColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.colorDCyan));
                        break;
                    case 1:
                        if (current == AppCompatDelegate.MODE_NIGHT_NO)
                            mView.setBackgroundColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.colorMidLime));
                        else
                            mView.setBackgroundColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.colorDLime));
                        break;
                    case 2:
                        if (current == AppCompatDelegate.MODE_NIGHT_NO)
                            mView.setBackgroundColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.colorMidPurple));
                        else
                            mView.setBackgroundColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.colorDPurple));
                        break;
                    // Cases 3 to 8 repeat page 0's cyan pair, so only pages 1, 2 and 9 differ from
                    // it.
                    case 3:
                        if (current == AppCompatDelegate.MODE_NIGHT_NO)
                            mView.setBackgroundColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.colorMidCyan));
                        else
                            mView.setBackgroundColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.colorDCyan));
                        break;
                    case 4:
                        if (current == AppCompatDelegate.MODE_NIGHT_NO)
                            mView.setBackgroundColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.colorMidCyan));
                        else
                            mView.setBackgroundColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.colorDCyan));
                        break;
                    case 5:
                        if (current == AppCompatDelegate.MODE_NIGHT_NO)
                            mView.setBackgroundColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.colorMidCyan));
                        else
                            mView.setBackgroundColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.colorDCyan));
                        break;
                    case 6:
                        if (current == AppCompatDelegate.MODE_NIGHT_NO)
                           mView.setBackgroundColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.colorMidCyan));
                        else
                            mView.setBackgroundColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.colorDCyan));
                        break;
                    case 7:
                        if (current == AppCompatDelegate.MODE_NIGHT_NO)
                            mView.setBackgroundColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.colorMidCyan));
                        else
                            mView.setBackgroundColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.colorDCyan));
                        break;
                    case 8:
                        if (current == AppCompatDelegate.MODE_NIGHT_NO)
                            mView.setBackgroundColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.colorMidCyan));
                        else
                            mView.setBackgroundColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.colorDCyan));
                        break;
                    // Only page 9 reaches here while getCount returns 10, and it gets the same
                    // lime pair as page 1.
                    default:
                        if (current == AppCompatDelegate.MODE_NIGHT_NO)
                            mView.setBackgroundColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.colorMidLime));
                        else
                            mView.setBackgroundColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.colorDLime));
                        break;
                }
            }
        });
    }

    //Extending FragmentStatePagerAdapter to provide fragments for each page in the ViewPager
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            // A fresh page is built for each request. FragmentStatePagerAdapter destroys pages
            // that move out of range and saves their state. Pages restored by the framework come
            // back through the no-argument constructor, which is why BottomActivity also stores
            // the position in its arguments.
            return new BottomActivity(position);
        }
        @Override
        public int getCount() {
            // Fixes the page indices at 0 to 9. Raising it sends the new pages to the default
            // branches, both in this listener and in BottomActivity.
            return 10;
        }
    }
}
