package com.zalverel.tarotcore.view;

/**
 * A journal panel of the report.
 */
public interface ReportPanelView {
}
