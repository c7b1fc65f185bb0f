/*
 * Holds a record-list response: the same code, ecp and message envelope as its sibling entities,
 * with a DataDTO whose only content is a list of InfoDTO rows. Each row is a flat set of mostly
 * String fields covering amounts, identifiers, times and statuses. Only extract_count_limit and
 * ratio are int, risk_white is boolean and tax is double. No method converts or checks anything,
 * so any parsing of the string values, such as turning amount into a number or extract_time into a
 * time, falls to the reader.
 */
package com.dalnora.pack.fragment.withdraw.entry;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so any change to the fields of this class or its nested classes
 * alters the derived id and breaks reading of previously serialized instances.
 */
public class RedRecordEntity implements Serializable {

    private int code;
    /**
     * Null until set; the info list inside it may also be null, so two null checks guard a loop
     * over rows.
     */
    private DataDTO data;
    private int ecp;
    private String message;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public int getEcp() {
        return ecp;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setEcp(int ecp) {
        this.ecp = ecp;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Wraps only the info list. A missing list stays null rather than empty, so iterate only after
     * a null check.
     */
    public static class DataDTO implements Serializable {
        private List<InfoDTO> info;

        public List<InfoDTO> getInfo() {
            return info;
        }

        public void setInfo(List<InfoDTO> info) {
            this.info = info;
        }

        /**
         * Unlike the InfoDTO in RedPageEntity, amount here is a String, so a value such as "1.50"
         * keeps the exact text it was given. Comparing or summing amounts first needs a parse such
         * as Double.parseDouble, which throws NumberFormatException on a blank or malformed value
         * and NullPointerException on null.
         */
        public static class InfoDTO implements Serializable {

            private String amount;
            private String box_pkg_name;
            private String channel;
            private String device_id;
            /**
             * extract_count_limit and ratio are the only int fields in this row and read as 0 when
             * never set.
             */
            private int extract_count_limit;
            /**
             * extract_time and finished_time are raw strings with no declared format. Comparing
             * them as strings is purely textual, so "9" sorts after "10" unless the values are
             * fixed-width.
             */
            private String extract_time;
            private String extract_type;
            private String fail_desc;
            private String finished_time;
            /**
             * l_status and status are separate String fields with no link in this class, so
             * nothing keeps them consistent with each other.
             */
            private String l_status;
            private String l_status_message;
            private String notify_url;
            private String openid;
            private String order_id;
            private String platform;
            private int ratio;
            private String remote_ip;
            private boolean risk_white;
            /**
             * status is a String here, while WxPageRecordEntity.BalanceDetailsDTO keeps its status
             * as an int, so code that handles both must compare them differently.
             */
            private String status;
            /**
             * tax is the only double in the row. Because amount is a String, putting the two in
             * one calculation requires parsing amount first.
             */
            private double tax;
            private String third_order_id;
            private String tongdun_decision;
            private String user_id;
            /**
             * The leading underscore carries into the accessors get_id and set_id, so bean
             * introspection reports the property name as _id.
             */
            private String _id;

            public String getAmount() {
                return amount;
            }

            public String getBox_pkg_name() {
                return box_pkg_name;
            }

            public String getChannel() {
                return channel;
            }

            public String getDevice_id() {
                return device_id;
            }

            public int getExtract_count_limit() {
                return extract_count_limit;
            }

            public String getExtract_time() {
                return extract_time;
            }

            public String getExtract_type() {
                return extract_type;
            }

            public String getFail_desc() {
                return fail_desc;
            }

            public String getFinished_time() {
                return finished_time;
            }

            public String getL_status() {
                return l_status;
            }

            public String getL_status_message() {
                return l_status_message;
            }

            public String getNotify_url() {
                return notify_url;
            }

            public String getOpenid() {
                return openid;
            }

            public String getOrder_id() {
                return order_id;
            }

            public String getPlatform() {
                return platform;
            }

            public int getRatio() {
                return ratio;
            }

            public String getRemote_ip() {
                return remote_ip;
            }

            /**
             * This boolean getter uses the get prefix rather than is. JavaBeans introspection
             * accepts either form for a boolean, so the property still reads as risk_white.
             */
            public boolean getRisk_white() {
                return risk_white;
            }

            public String getStatus() {
                return status;
            }

            public double getTax() {
                return tax;
            }

            public String getThird_order_id() {
                return third_order_id;
            }

            public String getTongdun_decision() {
                return tongdun_decision;
            }

            public String getUser_id() {
                return user_id;
            }

            public String get_id() {
                return _id;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setBox_pkg_name(String box_pkg_name) {
                this.box_pkg_name = box_pkg_name;
            }

            public void setChannel(String channel) {
                this.channel = channel;
            }

            public void setDevice_id(String device_id) {
                this.device_id = device_id;
            }

            public void setExtract_count_limit(int extract_count_limit) {
                this.extract_count_limit = extract_count_limit;
            }

            public void setExtract_time(String extract_time) {
                this.extract_time = extract_time;
            }

            public void setExtract_type(String extract_type) {
                this.extract_type = extract_type;
            }

            public void setFail_desc(String fail_desc) {
                this.fail_desc = fail_desc;
            }

            public void setFinished_time(String finished_time) {
                this.finished_time = finished_time;
            }

            public void setL_status(String l_status) {
                this.l_status = l_status;
            }

            public void setL_status_message(String l_status_message) {
                this.l_status_message = l_status_message;
            }

            public void setNotify_url(String notify_url) {
                this.notify_url = notify_url;
            }

            public void setOpenid(String openid) {
                this.openid = openid;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public void setPlatform(String platform) {
                this.platform = platform;
            }

            public void setRatio(int ratio) {
                this.ratio = ratio;
            }

            public void setRemote_ip(String remote_ip) {
                this.remote_ip = remote_ip;
            }

            public void setRisk_white(boolean risk_white) {
                this.risk_white = risk_white;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTax(double tax) {
                this.tax = tax;
            }

            public void setThird_order_id(String third_order_id) {
                this.third_order_id = third_order_id;
            }

            public void setTongdun_decision(String tongdun_decision) {
                this.tongdun_decision = tongdun_decision;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }
        }
    }
}
