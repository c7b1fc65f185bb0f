package com.lannevel.adx.sdk.entity;

/**
 * What a bidding win/loss notice tells a network: the price to report (yuan) and the
 * platform that set it.
 */
public class BiddingReportData {
    private final double reportCpm;
    private final String source;

    public BiddingReportData(double reportCpm, String source) {
        this.reportCpm = reportCpm;
        this.source = source;
    }

    public double getReportCpm() {
        return reportCpm;
    }

    public String getSource() {
        return source;
    }
}
