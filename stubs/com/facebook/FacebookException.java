/*
 * Stand-in for the Facebook SDK's error, written for this app (see FacebookCallback).
 */
package com.facebook;

public class FacebookException extends RuntimeException {
}
