/*
 * Stand-in for the Facebook SDK's share result, written for this app (see FacebookCallback).
 */
package com.facebook.share;

public class b_2 {
}
