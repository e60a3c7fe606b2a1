/*
 * Marks a failed sign-in; a TwitterAuthEvent subtype with no data.
 */
package com.dortara.common.userprofile.social.twitter;

public class TwitterAuthErrorEvent extends TwitterAuthEvent{
}
