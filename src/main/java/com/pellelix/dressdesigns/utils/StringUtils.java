/*
 * Null-tolerant string helpers. isValid treats null, blank text and the literal "null" in any
 * letter case as missing. The other methods capitalise or join text only when it passes that
 * check, and otherwise return the input unchanged or a fallback.
 */
package com.pellelix.dressdesigns.utils;

public final class StringUtils {
    private static final String TAG = "StringUtils";

    private StringUtils() {
        // This utility class is not publicly instantiable
    }

    public static boolean isValid(String data) {
        return data != null && !data.trim().isEmpty() && !data.equalsIgnoreCase("null");
    }

    public static String toUpperCase(String data) {
        if (isValid(data)) {
            // Only the first character is upper-cased, so "red dress" becomes "Red dress".
            data = data.substring(0, 1).toUpperCase() + data.substring(1);
        }
        return data;
    }

    public static String toUpperCaseSentence(String data) {
        if (isValid(data)) {
            // Only the first word is capitalised, and every word, including the last, gets a
            // trailing space, so "blue gown" gives "Blue gown ".
            String[] arr = data.split(" ");
            StringBuilder sb = new StringBuilder();

            for (int i = 0; i < arr.length; i++) {
                String word = arr[i];
                // a leading space yields an empty first word
                if (i == 0 && !word.isEmpty())
                    word = word.substring(0, 1).toUpperCase() + word.substring(1);
                sb.append(word + " ");
            }
            data = sb.toString();
        }

        return data;
    }

    public static String getBrandTitle(String data) {
        if (isValid(data)) {
            data = toUpperCase(data);
        } else {
            data = "Others";
        }
        return data;
    }

    public static String getFeedTitle(String categoryTitle, String eventTitle) {
        StringBuilder feedTitle = new StringBuilder();
        // The space is added only when both parts are valid; one valid part is returned alone, and
        // with neither the result is an empty string.
        if (isValid(categoryTitle)) {
            feedTitle.append(categoryTitle);
            if (isValid(eventTitle)) {
                feedTitle.append(" ");
                feedTitle.append(eventTitle);
            }
        } else {
            if (isValid(eventTitle)) {
                feedTitle.append(eventTitle);
            }
        }

        return feedTitle.toString();
    }
}
