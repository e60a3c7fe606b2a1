/*
 * Empty event type with no fields; its class alone carries the meaning.
 */
package com.dortara.voicecommenting.event;

public class ConnectedToVoiceChat {
}
