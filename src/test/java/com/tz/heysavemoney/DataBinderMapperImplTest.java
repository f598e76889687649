/*
 * Checks the data-binding mapper directly. getDataBinder builds a binding only from a root whose
 * tag matches the layout, rejects a wrong tag or a missing tag with specific messages, and returns
 * null for a layout it does not handle. getLayoutId and convertBrIdToString map known keys and
 * return 0 or null otherwise.
 */
package com.tz.heysavemoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import android.view.View;

import com.tz.heysavemoney.databinding.ActivitySetBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    @Test
    public void bindsATaggedRootAndRejectsWrongOrMissingTags() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.activity_set, null);
        // The inflated root carries the tag the mapper expects for activity_set, and the binding
        // exposes the content view with its title text "设置".
        assertEquals("设置", ((ActivitySetBindingImpl) mapper.getDataBinder(null, root, R.layout.activity_set)).content.getText().toString());
        root.setTag("layout/fragment_my_0");
        // A tag belonging to another layout makes the call throw IllegalArgumentException, with
        // the received tag in the message.
        assertEquals("The tag for activity_set is invalid. Received: layout/fragment_my_0",
                assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, root, R.layout.activity_set)).getMessage());
        root.setTag(null);
        // With the tag cleared, the call throws a RuntimeException with this message instead.
        assertEquals("view must have a tag",
                assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, root, R.layout.activity_set)).getMessage());
        // pop_product is not a binding layout for this mapper, so it returns null without looking
        // at the tag.
        assertNull(mapper.getDataBinder(null, root, R.layout.pop_product));
    }

    @Test
    public void mapsTagsToLayoutsAndBrIdsToNames() {
        assertEquals(R.layout.fragment_my, mapper.getLayoutId("layout/fragment_my_0"));
        // A null tag and the tag of a layout the mapper does not handle both map to 0.
        assertEquals(0, mapper.getLayoutId(null));
        assertEquals(0, mapper.getLayoutId("layout/pop_product_0"));
        assertEquals("viewModel", mapper.convertBrIdToString(1));
        // Id 1 is the only BR id checked to have a name here. Id 5 has none and yields null.
        assertNull(mapper.convertBrIdToString(5));
    }
}
