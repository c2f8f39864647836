// Stand-in for the host game engine's client play packet handler (not rebuilt here).
package net;

public interface PacketVisitor extends Listener4 {
    void accept(IntArray packet);

    void accept(IntMapPacket packet);

    void accept(ItemData packet);

    void accept(PacketPlayerPosLook packet);

    void accept(ScoreboardTeam packet);

    void accept(StringArrayPacket packet);

    void accept(TypedToggle packet);

    void handle(ScoreUpdatePacket packet);

    void handleAction(ActionPacket packet);

    void handleBytePacket(BytePacket packet);

    void handleCombatEvent(CombatEvent packet);

    void handleDataPacket(DataPacket packet);

    void handleEntitySpawn(EntitySpawnPacket packet);

    void handleEntityStatus(EntityStatusPacket2 packet);

    void handleGameState(GameStatePacket packet);

    void handleResourcePack(ResourcePackPacket packet);

    void handleHolder(Holder packet);

    void handleIntPacket(IntPacket packet);

    void handleLongPairPacket(LongPairPacket packet);

    void handleOwnerSlot(OwnerSlot packet);

    void handlePacketPayload(PacketPayload packet);

    void handleParticles(ParticlePacket packet);

    void handlePayload(PayloadMessage packet);

    void handlePlayerInfo(PlayerInfoPacket packet);

    void handleSerializedPoint(SerializedPoint packet);

    void handleSlotArray(SlotArray packet);

    void handleSpawnEntity(SpawnEntityPacket packet);

    void handleSpawnMob(SpawnMobPacket packet);

    void handleStackSlot(StackSlotPacket packet);

    void handleStatus(StatusPacket packet);

    void handleTagged(Tagged packet);

    void handleTarget(TargetPacket packet);

    void handleTitle(TitlePacket packet);

    void onFlags(Flags packet);

    void visit(AnimationPacket packet);

    void visit(ArmorContainer packet);

    void visit(AudioSettings packet);

    void visit(BlockMarker packet);

    void visit(BlockPlacement packet);

    void visit(BlockPositionPacket packet);

    void visit(DataPacket2 packet);

    void visit(DualRefPacket packet);

    void visit(EntityStatusPacket packet);

    void visit(IntPacketData packet);

    void visit(ItemUpdatePacket packet);

    void visit(PacketInt packet);

    void visit(ParameterPacket packet);

    void visit(PlayerState3 packet);

    void visit(SizedEntryList packet);

    void visit(SpawnObjectPacket packet);

    void visit(StatePacket packet);

    void visit(TaggedRecord packet);

    void visitItemList(ItemList2 packet);

    void handleChunkData(ChunkDataPacket packet);

    void handleSpawnPainting(PlayerSnapshot packet);

    void handleChunkData(ChunkData2 packet);

    void a(Region packet);

    void handleChunkPosition(ChunkPosition packet);

    void visit(PacketPayload2 packet);

    void handleWorldBorder(WorldBorderPacket packet);

    void handleChunkBulk(ChunkBulkPacket packet);

    // an entity's move (relative: in 1/32 blocks from where it stands) and its turn (in 1/256 turns), if it turns
    void handleEntityMove(Packet packet, int entityId, int x, int y, int z, boolean relative, boolean rotates, byte yaw, byte pitch, boolean onGround);

    void handleHeadRotation(Packet packet, int entityId, byte yaw);

    void handleCollectItem(CollectItemPacket packet);

    void handleSetCompression(SetCompressionPacket packet);

    void handleSpawnPosition(PositionPacket packet);

    void handleEquipment(EquipmentPacket packet);

    void handlePotionEffect(PotionEffectPacket packet);

    void handleEntityProperties(SetPassengersPacket packet);

    void handleAttach(AttachPacket packet);
}
