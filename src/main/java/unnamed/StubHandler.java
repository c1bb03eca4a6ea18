package unnamed;

/**
 * Every method here has no effect: setChannel and clearHandler store nothing, and each send method
 * ends in dispatch, whose body is empty, so every packet is dropped.
 */
public class StubHandler {


    public void setChannel(String channel) {
    }

    public void clearHandler(StubHandler handler) {
    }

    /**
     * All typed send methods route here, so overriding this one method in a subclass sees every
     * packet sent through this class.
     */
    public void dispatch(Packet packet) {
    }

    /**
     * Each send method compiles only while its parameter type is accepted as a Packet; changing it
     * to an unrelated type breaks the dispatch call.
     */
    public void sendAlpha(Event packet) {
        dispatch(packet);
    }

    public void sendBeta(BetaPacket packet) {
        dispatch(packet);
    }

    public void sendGamma(VerifyPacket packet) {
        dispatch(packet);
    }

    public void sendDelta(Frame packet) {
        dispatch(packet);
    }

    public void sendZeta(MixedIntPacket packet) {
        dispatch(packet);
    }

    public void sendEta(BlockChangePacket packet) {
        dispatch(packet);
    }

    public void sendTheta(QuantizedFloatData packet) {
        dispatch(packet);
    }

    public void sendIota(IotaPacket packet) {
        dispatch(packet);
    }

    public void sendKappa(Chunk packet) {
        dispatch(packet);
    }

    public void sendLambda(Sound packet) {
        dispatch(packet);
    }

    public void sendMu(Sprite packet) {
        dispatch(packet);
    }

    public void sendNu(Tile packet) {
        dispatch(packet);
    }

    public void sendXi(AmountPacket packet) {
        dispatch(packet);
    }

    public void sendOmicron(Vec3 packet) {
        dispatch(packet);
    }

    public void sendPi(PacketChunkPos packet) {
        dispatch(packet);
    }

    public void sendRho(PacketChat packet) {
        dispatch(packet);
    }

    public void sendSigma(ItemPacket packet) {
        dispatch(packet);
    }

    public void sendTau(EntityPositionPacket packet) {
        dispatch(packet);
    }

    public void sendUpsilon(EntityPacket packet) {
        dispatch(packet);
    }

    public void sendPhi(Timer packet) {
        dispatch(packet);
    }

    public void sendChi(SpawnPacket packet) {
        dispatch(packet);
    }

    public void sendPsi(TimestampPacket packet) {
        dispatch(packet);
    }

    public void sendEpsilon(MapChunkPacket packet) {
        dispatch(packet);
    }

    public void sendOmega(Filter packet) {
        dispatch(packet);
    }

    public void sendTwo(Token packet) {
        dispatch(packet);
    }

    public void sendThree(ThreePacket packet) {
        dispatch(packet);
    }

    public void sendFour(Score packet) {
        dispatch(packet);
    }

    /**
     * Called by NetworkConnection.tick once the connection has closed and every received packet
     * has been handled.
     */
    public void onDisconnect(String reason) {
    }
}
