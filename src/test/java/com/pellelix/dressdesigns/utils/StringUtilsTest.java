/*
 * Pins StringUtils: isValid rejects null, empty, blank and "null" in any letter case. toUpperCase
 * capitalises only the first character, and toUpperCaseSentence capitalises each word and adds a
 * trailing space. The brand and feed titles fall back when a part is not valid.
 */
package com.pellelix.dressdesigns.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void validityAndCapitals() {
        assertFalse(StringUtils.isValid(null));
        assertFalse(StringUtils.isValid(""));
        assertFalse(StringUtils.isValid(" \t"));
        assertFalse(StringUtils.isValid("NuLl"));
        assertTrue(StringUtils.isValid(" a "));

        assertEquals("Lawn kurta", StringUtils.toUpperCase("lawn kurta"));
        // The first character is a space, so nothing is capitalised.
        assertEquals(" abc", StringUtils.toUpperCase(" abc"));
        assertNull(StringUtils.toUpperCase(null));
        assertEquals("Red dress ", StringUtils.toUpperCaseSentence("red dress"));
        // The double space is kept, with one space added after each word.
        assertEquals("Red  dress ", StringUtils.toUpperCaseSentence("red  dress"));
        // A "null" input comes back unchanged, with no trailing space.
        assertEquals("null", StringUtils.toUpperCaseSentence("null"));
    }

    @Test
    public void brandAndFeedTitles() {
        assertEquals("Noor atelier", StringUtils.getBrandTitle("noor atelier"));
        // A brand that is not valid, whether null, blank or "null", gets the title "Others".
        assertEquals("Others", StringUtils.getBrandTitle(null));
        assertEquals("Others", StringUtils.getBrandTitle(" "));
        assertEquals("Others", StringUtils.getBrandTitle("null"));

        assertEquals("Eid lawn", StringUtils.getFeedTitle("Eid", "lawn"));
        // Parts that are not valid are dropped, and when both are invalid the title is an empty
        // string.
        assertEquals("Eid", StringUtils.getFeedTitle("Eid", "null"));
        assertEquals("lawn", StringUtils.getFeedTitle(" ", "lawn"));
        assertEquals("", StringUtils.getFeedTitle(null, ""));
    }
}
