/*
 * Splits the incoming byte stream into whole packets by reading a length header before each
 * packet's bytes.
 */
package com.dortara.common.network.socket;

import naga.packetreader.RegularPacketReader;

/**
 * Packets framed by a 4-byte big-endian length, as CMPacketWriter writes them.
 */
public class CMPacketReader extends RegularPacketReader {
    public CMPacketReader() {
        super(4, true);
    }
}
