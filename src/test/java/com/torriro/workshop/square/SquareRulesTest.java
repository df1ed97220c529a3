/*
 * Robolectric tests that pin down two things: how the square feed adapter turns a post time into a
 * label relative to now, and how the custom banner sizes its indicator dots and lays out looping
 * pages. ago() formats a moment a given span before the current clock, so each expected label
 * depends only on the elapsed span. The banner tests build the view from attribute sets and find
 * its pager and indicator by id. sizes() flattens the indicator's layout params so one string
 * comparison checks every dot.
 */
package com.torriro.workshop.square;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.torriro.workshop.AppHarness;
import com.torriro.workshop.R;
import com.torriro.workshop.adapter.recycleview.SquareAdapter;
import com.torriro.workshop.view.custom.MyBanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SquareRulesTest {
    /**
     * Millisecond spans built up from the minute, so DAY is 86,400,000 and 720 * DAY still fits in
     * a long.
     */
    private static final long MINUTE = 60 * 1000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;

    /**
     * A negative span gives a moment in the future. Locale.US keeps the digits ASCII whatever the
     * device locale is.
     */
    private static String ago(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() - millis));
    }

    @Test
    public void postTimeIsShownRelativeToNowWithThirtyDayMonthsAndYearsOfTwelveMonths() {
        SquareAdapter adapter = new SquareAdapter(null);
        assertEquals("", adapter.getTime(""));
        assertEquals("", adapter.getTime(null));
        assertEquals("刚刚", adapter.getTime(ago(30 * 1000)));
        // A time two days ahead still gets the shortest label, so any negative difference falls
        // into the first bucket.
        assertEquals("刚刚", adapter.getTime(ago(-2 * DAY)));
        // The extra ten seconds keeps the span off the minute boundary, so the small delay between
        // ago() and getTime() cannot change the count: 5 min 10 s gives 5.
        assertEquals("5分以前", adapter.getTime(ago(5 * MINUTE + 10000)));
        assertEquals("3小时以前", adapter.getTime(ago(3 * HOUR + MINUTE)));
        assertEquals("1天以前", adapter.getTime(ago(DAY + MINUTE)));
        assertEquals("29天以前", adapter.getTime(ago(29 * DAY + MINUTE)));
        // A month is counted as 30 days. So 30 days plus a minute gives 1, and 359 days gives 359
        // / 30 = 11.97, which floors to 11.
        assertEquals("1月以前", adapter.getTime(ago(30 * DAY + MINUTE)));
        assertEquals("11月以前", adapter.getTime(ago(359 * DAY)));
        // Years are twelve 30-day months. 400 days is 13 months, giving 1 year, and 720 days plus
        // an hour is 24 months, giving 2.
        assertEquals("1年以前", adapter.getTime(ago(400 * DAY)));
        assertEquals("2年以前", adapter.getTime(ago(720 * DAY + HOUR)));
    }

    @Test
    public void bannerIndicatorTakesTheSelectedSizeAndGivesBackTheUnselectedSize() {
        // Sizes are given in px so that the layout params hold exactly these numbers, with no
        // density scaling.
        MyBanner<String> banner = new MyBanner<>(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.indicatorSelectWidth, "20px").addAttribute(R.attr.indicatorSelectHeight, "8px")
                .addAttribute(R.attr.indicatorUnselectWidth, "6px").addAttribute(R.attr.indicatorUnselectHeight, "4px")
                .build());
        banner.updateList(new ArrayList<>(Arrays.asList("img/square1.png", "img/square2.png", "img/square3.png")));
        LinearLayout indicator = banner.findViewById(R.id.view_indicator);
        // The first page starts selected. After moving to item 2, the selected size moves to the
        // third dot and the first dot goes back to the unselected size.
        assertEquals("20x8 6x4 6x4", sizes(indicator));
        ((ViewPager) banner.findViewById(R.id.viewPager)).setCurrentItem(2);
        assertEquals("6x4 6x4 20x8", sizes(indicator));
    }

    @Test
    public void loopingBannerStartsOnTheFirstItemAndANewListReplacesEveryPage() {
        // The banner is put into a real activity so that it is attached to a window before the
        // list is set.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        MyBanner<String> banner = new MyBanner<>(a, Robolectric.buildAttributeSet().addAttribute(R.attr.bannerIsLoop, "true").build());
        a.setContentView(banner);
        ViewPager pager = banner.findViewById(R.id.viewPager);
        banner.updateList(new ArrayList<>(Arrays.asList("img/square1.png", "img/square2.png", "img/square3.png")));
        AppHarness.settle();
        // With looping on, the first item sits at pager position 1. Three items give five pager
        // children and one item gives three, so each list gets two pages beyond its own items.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(5, pager.getChildCount());
        banner.updateList(new ArrayList<>(Arrays.asList("img/square1.png")));
        AppHarness.settle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(3, pager.getChildCount());
    }

    /**
     * Joins each child's layout width and height as "WxH", separated by single spaces. An empty
     * indicator gives an empty string.
     */
    private static String sizes(LinearLayout indicator) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < indicator.getChildCount(); i++) {
            ViewGroup.LayoutParams p = indicator.getChildAt(i).getLayoutParams();
            out.append(i == 0 ? "" : " ").append(p.width).append('x').append(p.height);
        }
        return out.toString();
    }
}
