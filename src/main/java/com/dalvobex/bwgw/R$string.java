/*
 * Maps string resource names to int ids sharing the upper half 0x7f11. The text itself is not held
 * here.
 */
package com.dalvobex.bwgw;

public final class R$string {
        /**
         * abount_app_1 and abount_app_2 must be referenced with their spelling as it stands;
         * about_us is a different entry, 0x7f11001d.
         */
        public static final int abount_app_1 = 0x7f11001b;
        public static final int abount_app_2 = 0x7f11001c;
        public static final int about_us = 0x7f11001d;
        /**
         * adolescent_desc1 to adolescent_desc3 take three consecutive ids, 0x7f11004b to
         * 0x7f11004d, after a gap from about_us.
         */
        public static final int adolescent_desc1 = 0x7f11004b;
        public static final int adolescent_desc2 = 0x7f11004c;
        public static final int adolescent_desc3 = 0x7f11004d;
        public static final int and = 0x7f11004e;
        public static final int app_name = 0x7f110050;
        public static final int app_tips = 0x7f110051;
        public static final int avatar = 0x7f110053;
        public static final int cancel = 0x7f110055;
        public static final int customer_rules = 0x7f11008c;
        public static final int customer_service = 0x7f11008d;
        public static final int empty = 0x7f1100a5;
        public static final int error_unknown = 0x7f1100a8;
        public static final int id = 0x7f1100c8;
        public static final int ikonw = 0x7f1100cc;
        public static final int info_protected_agreement_1 = 0x7f1100cd;
        /**
         * Entries sort by name as text, so info_protected_desc10 (0x7f1100cf) and
         * info_protected_desc11 (0x7f1100d0) come before info_protected_desc2 (0x7f1100d1); the
         * suffix number does not give the id order.
         */
        public static final int info_protected_desc1 = 0x7f1100ce;
        public static final int info_protected_desc10 = 0x7f1100cf;
        public static final int info_protected_desc11 = 0x7f1100d0;
        public static final int info_protected_desc2 = 0x7f1100d1;
        public static final int info_protected_desc3 = 0x7f1100d2;
        public static final int info_protected_desc4 = 0x7f1100d3;
        public static final int info_protected_desc5 = 0x7f1100d4;
        public static final int info_protected_desc6 = 0x7f1100d5;
        public static final int info_protected_desc7 = 0x7f1100d6;
        public static final int info_protected_desc8 = 0x7f1100d7;
        public static final int info_protected_desc9 = 0x7f1100d8;
        public static final int info_protected_title = 0x7f1100d9;
        public static final int info_protected_user_1 = 0x7f1100da;
        public static final int login_protected_desc = 0x7f110100;
        public static final int nick_name = 0x7f11019f;
        /**
         * notice1, notice_hb and notice_wx are three separate ids, 0x7f1101d4 to 0x7f1101d6.
         */
        public static final int notice1 = 0x7f1101d4;
        public static final int notice_hb = 0x7f1101d5;
        public static final int notice_wx = 0x7f1101d6;
        public static final int ok = 0x7f1101d7;
        /**
         * setting_channel and setting_versionname are adjacent ids, 0x7f110216 and 0x7f110217.
         */
        public static final int setting_channel = 0x7f110216;
        public static final int setting_versionname = 0x7f110217;
        public static final int splash_bottom_txt = 0x7f110224;
        public static final int unregister_account = 0x7f110272;

        /**
         * The private constructor blocks instantiation.
         */
        private R$string() {
        }
}
