/*
 * Sends a float array as one byte per value. writeData scales each value into 0 to 255 between the
 * array's min and max, then writes width, height, flag, min, max and the bytes. readData reads
 * them back in that order and rebuilds each value. With the flag false, only width, height and
 * flag travel, and both sides handle exactly 1536 values.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class QuantizedFloatData extends Packet {
    public int width;
    public int height;
    public boolean compressed;
    public float[] values;

    public QuantizedFloatData() {
    }

    public QuantizedFloatData(int width, int height, float values[]) {
        this.width = width;
        this.height = height;
        this.values = values;
        // An empty array clears the flag, so no min, max or bytes are written.
        compressed = values.length != 0;
    }

    @Override
    public void readData(DataInputStream stream) throws IOException {
        width = stream.readInt();
        height = stream.readInt();
        compressed = stream.read() != 0;
        if(compressed) {
            float base = stream.readFloat();
            float range = stream.readFloat() - base;
            byte quantized[] = new byte[1536];
            stream.readFully(quantized);
            values = new float[1536];
            for(int i = 0; i < quantized.length; i++) {
                // The & 255 reads the byte as 0 to 255; with base 2 and max 4, byte 255 gives 4
                // and byte 0 gives 2.
                values[i] = base + (quantized[i] & 255) / 255F * range;
            }
        }
    }

    @Override
    public void writeData(DataOutputStream stream) throws IOException {
        stream.writeInt(width);
        stream.writeInt(height);
        stream.write(compressed ? 1 : 0);
        if(compressed) {
            float min = Float.MAX_VALUE;
            float max = -Float.MAX_VALUE;
            for(float value : values) {
                if(min > value) {
                    min = value;
                }
                if(max < value) {
                    max = value;
                }
            }

            float range = max - min;
            byte quantized[] = new byte[1536];
            for(int i = 0; i < quantized.length; i++) {
                // A value of 3 with min 2 and max 4 gives 127.5, which is cast to 127; the max
                // gives 255, stored as byte -1 and turned back to 255 on read.
                quantized[i] = (byte)((values[i] - min) / range * 255F);
            }

            stream.writeFloat(min);
            stream.writeFloat(max);
            stream.write(quantized);
        }
    }

    @Override
    public void handle(StubHandler handler) {
        handler.handleQuantizedFloatData(this);
    }

    @Override
    public int getSize() {
        return 9;
    }
}
