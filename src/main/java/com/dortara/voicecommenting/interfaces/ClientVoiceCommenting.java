/*
 * Client voice chat operations covering connection, muting and blocking, open mic requests and
 * dedicated hardware address updates.
 */
package com.dortara.voicecommenting.interfaces;

public interface ClientVoiceCommenting {
    void connectToAddress(String serverIp);

    void disconnect();

    void resume();

    void pause();

    void block();

    void unblock();

    void resumeAndUnBlock();

    void startOpenMic();

    void stopOpenMic();

    void updatedDedicatedHardwareAddress(String address);
}
