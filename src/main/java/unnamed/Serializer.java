/*
 * Turns a payload into gzipped bytes and back, using one stream each way. On reading, a root tag
 * other than type 10 is refused.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Turns a Token's payload into the gzipped bytes of its root compound and back.
 */
public class Serializer {

    public static byte[] serialize(Payload payload) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(new GZIPOutputStream(bytes));
        payload.write(out);
        // Closing writes the gzip trailer; without it, toByteArray would return a stream that
        // cannot be fully read.
        out.close();
        return bytes.toByteArray();
    }

    public static Payload deserialize(byte[] data) throws IOException {
        DataInputStream in = new DataInputStream(new GZIPInputStream(new ByteArrayInputStream(data)));
        // A root tag that is not a compound is refused before any field is read.
        if (in.readByte() != 10) {
            throw new IOException("Root tag must be a compound");
        }
        // The root's name is read and thrown away, since Payload keeps no name.
        in.readUTF();
        Payload payload = new Payload();
        payload.readFromStream(in);
        in.close();
        return payload;
    }
}
