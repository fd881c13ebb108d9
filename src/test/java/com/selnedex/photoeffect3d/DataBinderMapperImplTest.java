/*
 * Checks how DataBinderMapperImpl turns an inflated root and a layout id into a binding. A root
 * carrying its layout's tag yields that binding, a wrong or missing tag throws, and an unknown
 * layout or an array of roots yields null.
 */
package com.selnedex.photoeffect3d;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bindings.DataBinding;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    /**
     * Inflates the layout with no parent and returns its root view.
     */
    private View inflate(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    @Test
    public void taggedRootGivesItsBinding() {
        assertTrue(mapper.getDataBinder(inflate(R.layout.data), R.layout.data) instanceof DataBinding);
    }

    @Test
    public void anotherTagThrows() {
        View root = inflate(R.layout.data);
        // Replacing the root's tag with another layout's tag makes the mapper reject the root with
        // IllegalArgumentException.
        root.setTag("layout/main_0");
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(root, R.layout.data));
    }

    @Test
    public void noTagThrows() {
        // A plain View has no tag at all; only RuntimeException is asserted, so any unchecked
        // exception passes.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(new View(context), R.layout.data));
    }

    @Test
    public void unlistedLayoutAndSeveralRootsGiveNull() {
        // R.layout.exit is not mapped, and the array form returns null for R.layout.data even when
        // every root is tagged correctly.
        assertNull(mapper.getDataBinder(inflate(R.layout.exit), R.layout.exit));
        assertNull(mapper.getDataBinder(new View[] {inflate(R.layout.data), inflate(R.layout.data)}, R.layout.data));
    }
}
