/*
 * A network packet carrying a label, a position and two speeds, written as one UTF string, three
 * doubles and two floats. readData and writeData must keep the same field order. When a
 * PacketProcessor handles it, a copy goes to the server's entity manager at the packet's own
 * position with the value 15.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ParticleData extends Packet {
  public double x;
  public double y;
  public double z;
  public float speedX;
  public float speedY;
  /**
   * Defaults to empty, so getSize and writeData work on an instance made by the no-arg
   * constructor.
   */
  public String label = "";

  public ParticleData() {
  }

  public ParticleData(
      final String label,
      final double x,
      final double y,
      final double z,
      final float speedX,
      final float speedY) {
    this.label = label;
    this.x = x;
    this.y = y;
    this.z = z;
    this.speedX = speedX;
    this.speedY = speedY;
  }

  @Override
  public void readData(final DataInputStream stream) throws IOException {
    this.label = stream.readUTF();
    this.x = stream.readDouble();
    this.y = stream.readDouble();
    this.z = stream.readDouble();
    this.speedX = stream.readFloat();
    this.speedY = stream.readFloat();
  }

  @Override
  public void writeData(final DataOutputStream stream) throws IOException {
    stream.writeUTF(this.label);
    stream.writeDouble(this.x);
    stream.writeDouble(this.y);
    stream.writeDouble(this.z);
    stream.writeFloat(this.speedX);
    stream.writeFloat(this.speedY);
  }

  @Override
  public void handle(final StubHandler handler) {
    // Other handler types ignore the packet.
    if (handler instanceof PacketProcessor) {
      ((PacketProcessor) handler)
          .server
          .entityManager
          .addParticle(
              new ParticleData(this.label, this.x, this.y, this.z, this.speedX, this.speedY),
              this.x,
              this.y,
              this.z,
              15);
    }
  }

  @Override
  public int getSize() {
    // Label bytes use the platform default charset; 24 is three doubles and 8 is two floats, so
    // label "abc" gives 3 + 24 + 8 = 35.
    return this.label.getBytes().length + 24 + 8;
  }
}
