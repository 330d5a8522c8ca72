/*
 * Checks that RawData.getAllDesignCategories returns twenty categories with distinct ids, each
 * with a count from 15 to 179, running from id 1 at the start to id 20 at the end.
 */
package com.pellelix.dressdesigns.data.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/** The fixed list of design categories. */
public class RawDataTest {

    @Test
    public void holdsTheTwentyFixedCategories() {
        ArrayList<DesignCategory> categories = RawData.getAllDesignCategories();
        assertEquals(20, categories.size());
        Set<Integer> ids = new HashSet<>();
        for (DesignCategory category : categories) {
            ids.add(category.getId());
            assertTrue(category.getCount() >= 15 && category.getCount() <= 179);
        }
        // A set size of 20 from 20 entries means no id repeats.
        assertEquals(20, ids.size());
        assertEquals("1 Angrakha", categories.get(0).getId() + " " + categories.get(0).getTitle());
        assertEquals("20 Net frock", categories.get(19).getId() + " " + categories.get(19).getTitle());
    }
}
