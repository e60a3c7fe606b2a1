/*
 * Frames each outgoing packet with a length header so the matching reader can split the stream
 * again.
 */
package com.dortara.common.network.socket;

import naga.packetwriter.RegularPacketWriter;

/**
 * Writes each packet after its 4-byte big-endian length.
 */
public class CMPacketWriter extends RegularPacketWriter {
    public CMPacketWriter() {
        super(4, true);
    }
}
