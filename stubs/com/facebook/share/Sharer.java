/*
 * Stand-in for the Facebook SDK's sharer and its share result, written for this app (see
 * FacebookCallback).
 */
package com.facebook.share;

public interface Sharer {
    class Result {
    }
}
