/*
 * Base event type for sign-in events, declaring no fields.
 */
package com.dortara.common.userprofile.social.twitter;

public class TwitterAuthEvent {
}
