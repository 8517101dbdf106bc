// Stand-in for the Okio buffer under app names that no registry serves (app.io and app.buffer
// name it): it hands on to okio.Buffer, and size follows every write and read.
package app.io;

import java.io.EOFException;

import okio.Buffer;
import okio.ByteString;

public final class DataBuffer {
    private final Buffer buffer = new Buffer();
    public long size;

    public void writeByte(int value) {
        buffer.writeByte(value);
        size = buffer.size();
    }

    public void writeText(String text) {
        buffer.writeUtf8(text);
        size = buffer.size();
    }

    public void writeString(String text) {
        writeText(text);
    }

    public void writeRange(String text, int start, int end) {
        buffer.writeUtf8(text, start, end);
        size = buffer.size();
    }

    public byte readByte() throws EOFException {
        byte value = buffer.readByte();
        size = buffer.size();
        return value;
    }

    public byte[] readBytes(long count) throws EOFException {
        byte[] bytes = buffer.readByteArray(count);
        size = buffer.size();
        return bytes;
    }

    public ByteString readByteString(long count) throws EOFException {
        ByteString bytes = buffer.readByteString(count);
        size = buffer.size();
        return bytes;
    }
}
