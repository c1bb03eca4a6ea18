package unnamed;

/**
 * Every method here has no effect: setChannel and clearHandler store nothing, and each handle method
 * ends in dispatch, whose body is empty, so every packet is dropped.
 */
public class StubHandler {


    public void setChannel(String channel) {
    }

    public void clearHandler(StubHandler handler) {
    }

    /**
     * All typed handle methods route here, so overriding this one method in a subclass sees every
     * packet sent through this class.
     */
    public void dispatch(Packet packet) {
    }

    /**
     * Each handle method compiles only while its parameter type is accepted as a Packet; changing it
     * to an unrelated type breaks the dispatch call.
     */
    public void handleEvent(Event packet) {
        dispatch(packet);
    }

    public void handleBeta(BetaPacket packet) {
        dispatch(packet);
    }

    public void handleVerify(VerifyPacket packet) {
        dispatch(packet);
    }

    public void handleFrame(Frame packet) {
        dispatch(packet);
    }

    public void handleMixedInt(MixedIntPacket packet) {
        dispatch(packet);
    }

    public void handleBlockChange(BlockChangePacket packet) {
        dispatch(packet);
    }

    public void handleQuantizedFloatData(QuantizedFloatData packet) {
        dispatch(packet);
    }

    public void handleIota(IotaPacket packet) {
        dispatch(packet);
    }

    public void handleChunk(Chunk packet) {
        dispatch(packet);
    }

    public void handleSound(Sound packet) {
        dispatch(packet);
    }

    public void handleSprite(Sprite packet) {
        dispatch(packet);
    }

    public void handleTile(Tile packet) {
        dispatch(packet);
    }

    public void handleAmount(AmountPacket packet) {
        dispatch(packet);
    }

    public void handleVec3(Vec3 packet) {
        dispatch(packet);
    }

    public void handleChunkPos(PacketChunkPos packet) {
        dispatch(packet);
    }

    public void handleChat(PacketChat packet) {
        dispatch(packet);
    }

    public void handleItem(ItemPacket packet) {
        dispatch(packet);
    }

    public void handleEntityPosition(EntityPositionPacket packet) {
        dispatch(packet);
    }

    public void handleEntity(EntityPacket packet) {
        dispatch(packet);
    }

    public void handleTimer(Timer packet) {
        dispatch(packet);
    }

    public void handleSpawn(SpawnPacket packet) {
        dispatch(packet);
    }

    public void handleTimestamp(TimestampPacket packet) {
        dispatch(packet);
    }

    public void handleMapChunk(MapChunkPacket packet) {
        dispatch(packet);
    }

    public void handleFilter(Filter packet) {
        dispatch(packet);
    }

    public void handleToken(Token packet) {
        dispatch(packet);
    }

    public void handleThree(ThreePacket packet) {
        dispatch(packet);
    }

    public void handleScore(Score packet) {
        dispatch(packet);
    }

    /**
     * Called by NetworkConnection.tick once the connection has closed and every received packet
     * has been handled.
     */
    public void onDisconnect(String reason) {
    }
}
