package com.lantavel.barley.common;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The theme screen: a pager of the pages in mPageItemList, each shown under its title. Subclasses
 * add their pages in addSmsOnlineThemeFragment(); initSmsOnlineFragment() runs once the pages are
 * laid out, so fragments can go into them.
 */
public class CommonKeyboardActivity extends FragmentActivity {

    /** Where the keyboard's custom wallpaper is kept; without the file the theme's own applies. */
    public static final String WALL_PAPER_BG_FILE = new File(System.getProperty("java.io.tmpdir"), "wallpaper_bg").getPath();
    /** Names this screen as the source of an install. */
    public static final String SOURCE_ID = "theme_studio";

    public static class PageItem {
        public View mPageView;
        public String mTitle;
    }

    protected LayoutInflater mLayoutInflater;
    protected String mOnlinePagerTitle;
    protected ArrayList<PageItem> mPageItemList = new ArrayList<PageItem>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLayoutInflater = getLayoutInflater();
        mOnlinePagerTitle = getString(R.string.online_pager_title);
        setContentView(R.layout.theme_pager);
        ViewPager viewPager = (ViewPager) findViewById(R.id.theme_pager);
        // Subclasses fill mPageItemList here, before the adapter is set. Pages added later do not
        // show, because the adapter is never notified of them.
        addSmsOnlineThemeFragment();
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPageItemList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The key object of each page is its view, because instantiateItem returns the
                // view itself.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A page view must have no parent when it gets here, since adding a view that
                // already has one throws.
                View page = mPageItemList.get(position).mPageView;
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mPageItemList.get(position).mTitle;
            }
        });
        // Posted so it runs after the pager's first layout, when the page views are attached and
        // fragments can be placed into them.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                initSmsOnlineFragment();
            }
        });
    }

    protected void addSmsOnlineThemeFragment() {
    }

    protected void initSmsOnlineFragment() {
    }

    protected String getPkgName() {
        return getPackageName();
    }

    /** Writes the text to the file, or deletes the file when the text is null. */
    public static boolean saveContentToFile(String fileName, String content) {
        File file = new File(fileName);
        if (content == null) {
            // Null means delete. The result is true when the file is gone afterwards, including
            // when it never existed.
            return !file.exists() || file.delete();
        }
        // Overwrites any earlier content. try-with-resources closes the writer even when the write
        // fails.
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(content);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
