/*
 * Inflates, through DataBindingUtil, every layout that the generated DataBinderMapperImpl knows.
 * It checks that each binding comes back and that each of its public View fields was bound, and it
 * counts how many layouts were covered.
 */
package com.torriro.workshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {

    @Test
    public void everyMapperLayoutInflatesIntoItsBindingWithEveryView() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                R.style.Theme_AppCompat_Light_NoActionBar));
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int count = 0;
        for (Field layout : R.layout.class.getFields()) {
            // The mapper is keyed by "layout/<name>_0", and getLayoutId returns 0 for a tag it
            // does not know, so layouts without data binding are skipped here.
            int id = mapper.getLayoutId("layout/" + layout.getName() + "_0");
            if (id == 0) {
                continue;
            }
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
            assertNotNull(layout.getName(), binding);
            // getFields lists only public fields, inherited ones included, so the check covers the
            // view references a binding exposes.
            for (Field field : binding.getClass().getFields()) {
                if (View.class.isAssignableFrom(field.getType())) {
                    assertNotNull(layout.getName() + "." + field.getName(), field.get(binding));
                }
            }
            count++;
        }
        // The count pins the number of data-binding layouts, so adding or removing one such layout
        // changes it.
        assertEquals(77, count);
    }
}
