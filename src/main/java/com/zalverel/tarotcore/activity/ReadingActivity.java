package com.zalverel.tarotcore.activity;

/**
 * A screen that shows a reading, with a title bar whose menu acts on it.
 */
public class ReadingActivity extends ThemedActivity {
}
