/*
 * Names the custom attribute ids as int constants sharing the upper half 0x7f04. R$styleable's
 * arrays list these same values; for instance, CircleProgress holds backgroundColor 0x7f04003d at
 * index 0.
 */
package com.dalvobex.bwgw;

public final class R$attr {
        /**
         * R$styleable's arrays repeat these values as literals rather than referring to these
         * fields, so changing a value here without changing the matching array element makes the
         * two disagree.
         */
        public static final int backColor = 0x7f04003a;
        public static final int backWidth = 0x7f04003b;
        public static final int backgroundColor = 0x7f04003d;
        public static final int circleCorner = 0x7f0400ac;
        public static final int circleProgress = 0x7f0400ae;
        public static final int number_size = 0x7f0402b7;
        public static final int primary_number = 0x7f0402ed;
        public static final int progColor = 0x7f0402ee;
        public static final int progFirstColor = 0x7f0402ef;
        public static final int progStartColor = 0x7f0402f0;
        public static final int progWidth = 0x7f0402f1;
        public static final int progress = 0x7f0402f2;
        public static final int progressTitle = 0x7f0402f5;
        public static final int progress_du = 0x7f0402f6;
        public static final int ringColor = 0x7f040300;
        public static final int ringWidth = 0x7f040301;
        public static final int shapeColor = 0x7f04031d;
        public static final int startAngle = 0x7f040382;
        public static final int startPosition = 0x7f040388;
        public static final int strokeColor = 0x7f040392;
        public static final int strokeWidth = 0x7f040393;
        public static final int target_number = 0x7f0403b9;
        public static final int trv_color = 0x7f0403f7;
        public static final int trv_direction = 0x7f0403f8;

        /**
         * The private constructor keeps the class from being instantiated.
         */
        private R$attr() {
        }
}
