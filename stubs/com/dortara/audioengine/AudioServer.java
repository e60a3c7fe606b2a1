package com.dortara.audioengine;

/**
 * STAND-IN for the native audio engine's receiving side (plays the audio that reaches this
 * phone), which is not part of this project. It plays nothing: it only keeps whether it runs.
 */
public class AudioServer {

    public static class Wrapper {
        private boolean running;

        public void start() {
            running = true;
        }

        public void stop() {
            running = false;
        }

        public boolean isRunning() {
            return running;
        }
    }
}
