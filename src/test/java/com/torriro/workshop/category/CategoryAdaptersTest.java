/*
 * Renders the two category adapters inside a bare Robolectric activity and checks how each binds
 * its rows. show() attaches an adapter to a vertically laid-out RecyclerView and idles the main
 * looper so rows exist before any assertion, and parse() builds entity lists from short JSON with
 * Gson. The first-level test flips the check flags and reloads through setNewData, and the
 * second-level test swaps its data through setNewDatas. Each reload is followed by another looper
 * idle so the new binding is visible before it is read.
 */
package com.torriro.workshop.category;

import static com.torriro.workshop.AppHarness.started;
import static com.torriro.workshop.AppHarness.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torriro.workshop.R;
import com.torriro.workshop.adapter.recycleview.CategoryOneAdapter;
import com.torriro.workshop.adapter.recycleview.CategoryTwoAdapter;
import com.torriro.workshop.entity.CategoryEntity;
import com.torriro.workshop.view.activity.category.CategoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CategoryAdaptersTest {
    /**
     * One plain activity per test instance hosts every list, and its resources supply the display
     * metrics and fonts that assertRow compares against.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Without idling the main looper the RecyclerView has no laid-out children yet, so
        // getChildAt would return null.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static List<CategoryEntity> parse(String json) {
        return new Gson().fromJson(json, new TypeToken<List<CategoryEntity>>() { }.getType());
    }

    private void assertRow(View row, boolean checked) {
        TextView text = row.findViewById(R.id.content);
        // Converts the pixel text size back to sp by dividing by scaledDensity, so the 17 or 15
        // comparison holds at any emulated density; the 0.01 delta absorbs float rounding.
        float sp = text.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(checked ? View.VISIBLE : View.INVISIBLE, row.findViewById(R.id.iv_tag).getVisibility());
        assertEquals(checked ? 17f : 15f, sp, 0.01f);
        assertEquals(checked ? 0xFFFF4D02 : Color.parseColor("#333333"), text.getCurrentTextColor());
        // The checked row must use the medium font and the unchecked row the regular one, both
        // resolved from this activity's resources.
        assertEquals(activity.getResources().getFont(checked ? R.font.text_medium_coarse_simple : R.font.text_regular_simple),
                text.getTypeface());
    }

    @Test
    public void categoryOneRowIsHighlightedOnlyWhileChecked() {
        // Gson reads this single-quoted JSON with unquoted keys because fromJson parses leniently;
        // only the first item is then marked checked.
        List<CategoryEntity> data = parse("[{id:'1',name:'A'},{id:'2',name:'B'}]");
        data.get(0).setCheck(true);
        CategoryOneAdapter adapter = new CategoryOneAdapter(data);
        RecyclerView list = show(adapter);
        assertEquals("A,B,", texts(list));
        assertRow(list.getChildAt(0), true);
        assertRow(list.getChildAt(1), false);
        data.get(0).setCheck(false);
        data.get(1).setCheck(true);
        // The same list instance is passed back after its flags change, so the flags themselves,
        // not a new list, drive the rebind.
        adapter.setNewData(data);
        shadowOf(Looper.getMainLooper()).idle();
        assertRow(list.getChildAt(0), false);
        assertRow(list.getChildAt(1), true);
    }

    @Test
    public void categoryTwoRowsHoldThreeColumnGridsOfTheirOwnChildren() {
        CategoryTwoAdapter adapter = new CategoryTwoAdapter(activity,
                parse("[{id:'1',mallCategoryList:[{id:'11',name:'a'}]},{id:'2',mallCategoryList:[{id:'21',name:'b'},{id:'22',name:'c'}]}]"));
        RecyclerView list = show(adapter);
        assertEquals("a,b,c,", texts(list));
        RecyclerView grid = list.getChildAt(1).findViewById(R.id.rv_child);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Clicking the second cell of the second parent's grid must open the category screen with
        // that child's id and name, here 22 and c.
        grid.getChildAt(1).performClick();
        Intent intent = started(activity, CategoryActivity.class);
        assertEquals("22", intent.getStringExtra("categoryId"));
        assertEquals("c", intent.getStringExtra("categoryName"));

        // Four children under one parent overflow a three-column grid: positions 0 to 2 share the
        // first row and position 3 wraps to the first column, which the top and left checks below
        // confirm.
        adapter.setNewDatas(parse("[{id:'3',mallCategoryList:[{id:'31',name:'d'},{id:'32',name:'e'},{id:'33',name:'f'},{id:'34',name:'g'}]}]"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("d,e,f,g,", texts(list));
        grid = list.getChildAt(0).findViewById(R.id.rv_child);
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(2).getTop());
        assertEquals(grid.getChildAt(0).getLeft(), grid.getChildAt(3).getLeft());
    }
}
