/*
 * Groups an int type, a payload byte array and a boolean flag; the array is stored as given.
 */
package unnamed;

public final class PacketFrame {


    public final boolean flag;

    public final byte[] payload;

    public final int type;

    public PacketFrame(int type, byte[] payload, boolean flag) {
        this.type = type;
        this.payload = payload;
        this.flag = flag;
    }
}
