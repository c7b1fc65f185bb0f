/*
 * Groups R$attr ids into per-view arrays and gives each attribute its index within its array.
 * Every array lists its ids in ascending order, and each index constant equals the position of its
 * attribute, so an array and its indices must change together.
 */
package com.dalvobex.bwgw;

public final class R$styleable {
        /**
         * Index 0 is 0x7f04003d, the same value as R$attr.backgroundColor, which is why
         * CircleProgress_backgroundColor is 0; startAngle (0x7f040382) sits last, at index 3.
         */
        public static final int[] CircleProgress = {0x7f04003d, 0x7f0400ac, 0x7f0400ae, 0x7f040382};
        public static final int CircleProgress_backgroundColor = 0x00000000;
        public static final int CircleProgress_circleCorner = 0x00000001;
        public static final int CircleProgress_circleProgress = 0x00000002;
        public static final int CircleProgress_startAngle = 0x00000003;
        /**
         * This array has seven entries, and CircularProgressView_progress_du is 6 because
         * 0x7f0402f6, the value of R$attr.progress_du, is the seventh element.
         */
        public static final int[] CircularProgressView = {0x7f04003a, 0x7f04003b, 0x7f0402ee, 0x7f0402ef, 0x7f0402f0, 0x7f0402f1, 0x7f0402f6};
        public static final int CircularProgressView_backColor = 0x00000000;
        public static final int CircularProgressView_backWidth = 0x00000001;
        public static final int CircularProgressView_progColor = 0x00000002;
        public static final int CircularProgressView_progFirstColor = 0x00000003;
        public static final int CircularProgressView_progStartColor = 0x00000004;
        public static final int CircularProgressView_progWidth = 0x00000005;
        public static final int CircularProgressView_progress_du = 0x00000006;
        public static final int[] CircularProgressView2 = {0x7f0402f5, 0x7f040300, 0x7f040301};
        public static final int CircularProgressView2_progressTitle = 0x00000000;
        public static final int CircularProgressView2_ringColor = 0x00000001;
        public static final int CircularProgressView2_ringWidth = 0x00000002;
        public static final int[] MultiScrollNumber = {0x7f0402b7, 0x7f0402ed, 0x7f0403b9};
        public static final int MultiScrollNumber_number_size = 0x00000000;
        public static final int MultiScrollNumber_primary_number = 0x00000001;
        public static final int MultiScrollNumber_target_number = 0x00000002;
        /**
         * StrokeTextView's strokeColor and strokeWidth are 0x7f040392 and 0x7f040393, at indices 0
         * and 1.
         */
        public static final int[] StrokeTextView = {0x7f040392, 0x7f040393};
        public static final int StrokeTextView_strokeColor = 0x00000000;
        public static final int StrokeTextView_strokeWidth = 0x00000001;
        public static final int[] TriangleView = {0x7f0403f7, 0x7f0403f8};
        public static final int TriangleView_trv_color = 0x00000000;
        public static final int TriangleView_trv_direction = 0x00000001;
        /**
         * The lu array holds the progress, shapeColor and startPosition attribute ids (0x7f0402f2,
         * 0x7f04031d, 0x7f040388), indexed 0 to 2 by the lu_ constants.
         */
        public static final int[] lu = {0x7f0402f2, 0x7f04031d, 0x7f040388};
        public static final int lu_progress = 0x00000000;
        public static final int lu_shapeColor = 0x00000001;
        public static final int lu_startPosition = 0x00000002;

        private R$styleable() {
        }
}
