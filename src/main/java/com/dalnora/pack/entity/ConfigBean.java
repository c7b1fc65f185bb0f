/*
 * A Serializable config with public fields and no accessors. forbid_red_envelope, sm_flag and
 * hs_flag start true, the other flags start false, the delays start at 0 and notice_content at
 * null.
 */
package com.dalnora.pack.entity;

import java.io.Serializable;

public class ConfigBean implements Serializable {
    public String notice_content;
    public long notice_delay;
    public long per_dialog_delay;
    public boolean forbid_screen;
    public boolean location_flag = false;
    public boolean req_perm_flag = false;
    public boolean forbid_red_envelope = true;
    public boolean sm_flag = true;
    public boolean hs_flag = true;
    public boolean ysdk_flag = false;


}
