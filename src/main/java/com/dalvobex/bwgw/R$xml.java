/*
 * Holds the ids of three XML resources, backup_rules, data_extraction_rules and
 * network_security_config, which share the upper half 0x7f14.
 */
package com.dalvobex.bwgw;

public final class R$xml {
        public static final int backup_rules = 0x7f140001;
        public static final int data_extraction_rules = 0x7f140005;
        public static final int network_security_config = 0x7f14000b;

        private R$xml() {
        }
}
