package com.dortara.audioengine;

/**
 * STAND-IN for the native audio engine's client side (the listener's microphone stream to the
 * presenter), which is not part of this project. It moves no audio: it only keeps what its callers
 * set, so that a run can see it.
 */
public class AudioClient {
    private static int sampleRate = 48000;

    public static void setSampleRate(int rate) {
        sampleRate = rate;
    }

    public static int getSampleRate() {
        return sampleRate;
    }

    /**
     * One microphone stream. Audio would flow while it is connected, not muted and not blocked.
     */
    public static class Wrapper {
        private String address;
        private int timeoutMillis;
        private boolean connected;
        private boolean muted;
        private boolean blocked;
        private String dedicatedHardwareAddress;

        public void connectToAddress(String address, int timeoutMillis) {
            this.address = address;
            this.timeoutMillis = timeoutMillis;
            connected = true;
        }

        public void disconnect() {
            connected = false;
        }

        public void mute() {
            muted = true;
        }

        public void unmute() {
            muted = false;
        }

        public void block() {
            blocked = true;
        }

        public void unblock() {
            blocked = false;
        }

        public void updateDedicatedHardwareAddress(String address) {
            dedicatedHardwareAddress = address;
        }

        public String getAddress() {
            return address;
        }

        public boolean isConnected() {
            return connected;
        }

        public boolean isMuted() {
            return muted;
        }

        public boolean isBlocked() {
            return blocked;
        }

        public boolean isStreaming() {
            return connected && !muted && !blocked;
        }
    }
}
