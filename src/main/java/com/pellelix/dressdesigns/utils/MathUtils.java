package com.pellelix.dressdesigns.utils;

import java.util.Random;

public final class MathUtils {

    private MathUtils() {
        // This utility class is not publicly instantiable
    }

    public static int getRandomNumber() {
        Random rn = new Random();
        // nextInt(165) yields 0..164, so the result is 15..179 inclusive.
        return rn.nextInt(165) + 15;
    }
}
