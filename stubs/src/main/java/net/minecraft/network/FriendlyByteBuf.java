// Stand-in for Minecraft 26.1's FriendlyByteBuf.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public class FriendlyByteBuf {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private byte[] in = new byte[0];
    private int readerIndex;
    public FriendlyByteBuf() { }
    public FriendlyByteBuf(byte[] data) { in = data; }
    public byte[] toByteArray() { return out.toByteArray(); }
    public FriendlyByteBuf writeVarInt(int value) {
        for (; (value & ~0x7F) != 0; value >>>= 7) { out.write(value & 0x7F | 0x80); }
        out.write(value);
        return this;
    }
    public int readVarInt() {
        int value = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            byte next = in[readerIndex++];
            value |= (next & 0x7F) << shift;
            if ((next & 0x80) == 0) { return value; }
        }
        throw new IllegalStateException("VarInt too big");
    }
    public FriendlyByteBuf writeUtf(String text) {
        byte[] utf = text.getBytes(StandardCharsets.UTF_8);
        writeVarInt(utf.length).out.writeBytes(utf);
        return this;
    }
    public String readUtf() {
        // No length limit is checked here, unlike the game's readUtf, which rejects strings over
        // its maximum length.
        int length = readVarInt();
        readerIndex += length;
        return new String(in, readerIndex - length, length, StandardCharsets.UTF_8);
    }
}
