/*
 * Stand-in for Tencent YSDK (guest sign-in and anti-addiction; not on Maven Central). An
 * anti-addiction notice: ret code, type (1, 2 native dialog; 3 web page at url), modal (1 = logs out on
 * close), title and content.
 */
package com.tencent.ysdk.module.antiaddiction.model;

public class AntiAddictRet {

    public int ret;
    public int type;
    public int modal;
    public String title;
    public String content;
    public String url;

    @Override
    public String toString() {
        return "AntiAddictRet{ret=" + ret + ", type=" + type + ", modal=" + modal + ", title=" + title
                + ", content=" + content + ", url=" + url + "}";
    }
}
