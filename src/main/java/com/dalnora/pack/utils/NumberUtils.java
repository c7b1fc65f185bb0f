package com.dalnora.pack.utils;

import java.util.concurrent.ThreadLocalRandom;

public class NumberUtils {

    /**
     * A random int from min to max, both included.
     */
    public static int randomInt(int min, int max) {
        return ThreadLocalRandom.current().nextInt(min, max + 1);
    }
}
