// Stand-in for the host game engine's protocol states, each mapping packet ids to packet classes by direction (not rebuilt here).
package net;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.google.common.collect.Maps;

import java.util.Map;

public enum Codec {
    HANDSHAKING(-1) {
        {
            this.register(PacketBound.SERVERBOUND, ContainerPacket.class);
        }
    },
    // each play packet under the id that protocol 47 gives it
    PLAY(0) {
        {
            this.register(PacketBound.CLIENTBOUND, 0x00, PacketInt.class);
            this.register(PacketBound.CLIENTBOUND, 0x01, ItemData.class);
            this.register(PacketBound.CLIENTBOUND, 0x02, StackSlotPacket.class);
            this.register(PacketBound.CLIENTBOUND, 0x03, LongPairPacket.class);
            this.register(PacketBound.CLIENTBOUND, 0x04, EquipmentPacket.class);
            this.register(PacketBound.CLIENTBOUND, 0x05, PositionPacket.class);
            this.register(PacketBound.CLIENTBOUND, 0x06, ParameterPacket.class);
            this.register(PacketBound.CLIENTBOUND, 0x07, ItemUpdatePacket.class);
            this.register(PacketBound.CLIENTBOUND, 0x08, PacketPlayerPosLook.class);
            this.register(PacketBound.CLIENTBOUND, 0x09, BytePacket.class);
            this.register(PacketBound.CLIENTBOUND, 0x0A, PlayerState3.class);
            this.register(PacketBound.CLIENTBOUND, 0x0B, OwnerSlot.class);
            this.register(PacketBound.CLIENTBOUND, 0x0C, SpawnEntityPacket.class);
            this.register(PacketBound.CLIENTBOUND, 0x0D, CollectItemPacket.class);
            this.register(PacketBound.CLIENTBOUND, 0x0E, EntitySpawnPacket.class);
            this.register(PacketBound.CLIENTBOUND, 0x0F, SpawnMobPacket.class);
            this.register(PacketBound.CLIENTBOUND, 0x10, PlayerSnapshot.class);
            this.register(PacketBound.CLIENTBOUND, 0x11, BlockPositionPacket.class);
            this.register(PacketBound.CLIENTBOUND, 0x12, AudioSettings.class);
            this.register(PacketBound.CLIENTBOUND, 0x13, IntArray.class);
            this.register(PacketBound.CLIENTBOUND, 0x14, Flags.class);
            this.register(PacketBound.CLIENTBOUND, 0x15, ExtendedData.class);
            this.register(PacketBound.CLIENTBOUND, 0x16, SettingsPacket.class);
            this.register(PacketBound.CLIENTBOUND, 0x17, MoveRotatePacket.class);
            this.register(PacketBound.CLIENTBOUND, 0x18, TeleportPacket.class);
            this.register(PacketBound.CLIENTBOUND, 0x19, HeadRotatePacket.class);
            this.register(PacketBound.CLIENTBOUND, 0x1A, EntityStatusPacket.class);
            this.register(PacketBound.CLIENTBOUND, 0x1B, AttachPacket.class);
            this.register(PacketBound.CLIENTBOUND, 0x1C, ItemList2.class);
            this.register(PacketBound.CLIENTBOUND, 0x1D, PotionEffectPacket.class);
            this.register(PacketBound.CLIENTBOUND, 0x1E, EntityStatusPacket2.class);
            this.register(PacketBound.CLIENTBOUND, 0x1F, SerializedPoint.class);
            this.register(PacketBound.CLIENTBOUND, 0x20, SetPassengersPacket.class);
            this.register(PacketBound.CLIENTBOUND, 0x21, ChunkDataPacket.class);
            this.register(PacketBound.CLIENTBOUND, 0x22, SizedEntryList.class);
            this.register(PacketBound.CLIENTBOUND, 0x23, SpawnObjectPacket.class);
            this.register(PacketBound.CLIENTBOUND, 0x24, BlockPlacement.class);
            this.register(PacketBound.CLIENTBOUND, 0x25, AnimationPacket.class);
            this.register(PacketBound.CLIENTBOUND, 0x26, ChunkBulkPacket.class);
            this.register(PacketBound.CLIENTBOUND, 0x27, Region.class);
            this.register(PacketBound.CLIENTBOUND, 0x28, DataPacket.class);
            this.register(PacketBound.CLIENTBOUND, 0x29, BlockMarker.class);
            this.register(PacketBound.CLIENTBOUND, 0x2A, ParticlePacket.class);
            this.register(PacketBound.CLIENTBOUND, 0x2B, GameStatePacket.class);
            this.register(PacketBound.CLIENTBOUND, 0x2C, ChunkPosition.class);
            this.register(PacketBound.CLIENTBOUND, 0x2D, TaggedRecord.class);
            this.register(PacketBound.CLIENTBOUND, 0x2E, IntPacket.class);
            this.register(PacketBound.CLIENTBOUND, 0x2F, Tagged.class);
            this.register(PacketBound.CLIENTBOUND, 0x30, SlotArray.class);
            this.register(PacketBound.CLIENTBOUND, 0x31, ActionPacket.class);
            this.register(PacketBound.CLIENTBOUND, 0x32, StatusPacket.class);
            this.register(PacketBound.CLIENTBOUND, 0x33, ArmorContainer.class);
            this.register(PacketBound.CLIENTBOUND, 0x34, ChunkData2.class);
            this.register(PacketBound.CLIENTBOUND, 0x35, DataPacket2.class);
            this.register(PacketBound.CLIENTBOUND, 0x36, TargetPacket.class);
            this.register(PacketBound.CLIENTBOUND, 0x37, IntMapPacket.class);
            this.register(PacketBound.CLIENTBOUND, 0x38, PlayerInfoPacket.class);
            this.register(PacketBound.CLIENTBOUND, 0x39, AbilitiesPacket.class);
            this.register(PacketBound.CLIENTBOUND, 0x3A, StringArrayPacket.class);
            this.register(PacketBound.CLIENTBOUND, 0x3B, PacketPayload2.class);
            this.register(PacketBound.CLIENTBOUND, 0x3C, ScoreUpdatePacket.class);
            this.register(PacketBound.CLIENTBOUND, 0x3D, PacketPayload.class);
            this.register(PacketBound.CLIENTBOUND, 0x3E, ScoreboardTeam.class);
            this.register(PacketBound.CLIENTBOUND, 0x3F, PayloadMessage.class);
            this.register(PacketBound.CLIENTBOUND, 0x40, Holder.class);
            this.register(PacketBound.CLIENTBOUND, 0x41, TypedToggle.class);
            this.register(PacketBound.CLIENTBOUND, 0x42, CombatEvent.class);
            this.register(PacketBound.CLIENTBOUND, 0x43, CameraPacket.class);
            this.register(PacketBound.CLIENTBOUND, 0x44, WorldBorderPacket.class);
            this.register(PacketBound.CLIENTBOUND, 0x45, TitlePacket.class);
            this.register(PacketBound.CLIENTBOUND, 0x46, SetCompressionPacket.class);
            this.register(PacketBound.CLIENTBOUND, 0x47, DualRefPacket.class);
            this.register(PacketBound.CLIENTBOUND, 0x48, ResourcePackPacket.class);
            this.register(PacketBound.CLIENTBOUND, 0x49, StatePacket.class);
            this.register(PacketBound.SERVERBOUND, 0x00, IntValue.class);
            this.register(PacketBound.SERVERBOUND, 0x01, StringPacket.class);
            this.register(PacketBound.SERVERBOUND, 0x02, InteractEntityPacket.class);
            this.register(PacketBound.SERVERBOUND, 0x03, AbstractPacket.class);
            this.register(PacketBound.SERVERBOUND, 0x04, PacketSend.class);
            this.register(PacketBound.SERVERBOUND, 0x05, PacketRotation.class);
            this.register(PacketBound.SERVERBOUND, 0x06, PositionRotationPacket.class);
            this.register(PacketBound.SERVERBOUND, 0x07, SessionPacket.class);
            this.register(PacketBound.SERVERBOUND, 0x08, EntityPacket.class);
            this.register(PacketBound.SERVERBOUND, 0x09, ShortPacket.class);
            this.register(PacketBound.SERVERBOUND, 0x0A, NoOpPacket.class);
            this.register(PacketBound.SERVERBOUND, 0x0B, EntityActionPacket.class);
            this.register(PacketBound.SERVERBOUND, 0x0C, Vector2Data.class);
            this.register(PacketBound.SERVERBOUND, 0x0D, CloseWindowPacket.class);
            this.register(PacketBound.SERVERBOUND, 0x0E, ClickWindowPacket.class);
            this.register(PacketBound.SERVERBOUND, 0x0F, FlagPacket.class);
            this.register(PacketBound.SERVERBOUND, 0x10, SetSlotPacket.class);
            this.register(PacketBound.SERVERBOUND, 0x11, BytePairPacket.class);
            this.register(PacketBound.SERVERBOUND, 0x12, SignUpdatePacket.class);
            this.register(PacketBound.SERVERBOUND, 0x13, AbilitiesPacket.class);
            this.register(PacketBound.SERVERBOUND, 0x14, NamedDataHolder.class);
            this.register(PacketBound.SERVERBOUND, 0x15, SettingEntry.class);
            this.register(PacketBound.SERVERBOUND, 0x16, OwnerPacket.class);
            this.register(PacketBound.SERVERBOUND, 0x17, CustomPayloadPacket.class);
            this.register(PacketBound.SERVERBOUND, 0x18, EntityUuidReference.class);
            this.register(PacketBound.SERVERBOUND, 0x19, NamedRef.class);
        }
    },
    STATUS(1) {
        {
            this.register(PacketBound.SERVERBOUND, PingPacket.class);
            this.register(PacketBound.SERVERBOUND, RequestPacket.class);
            this.register(PacketBound.CLIENTBOUND, GsonBackedPayload.class);
            this.register(PacketBound.CLIENTBOUND, LongPacket.class);
        }
    },
    LOGIN(2) {
        {
            this.register(PacketBound.CLIENTBOUND, PayloadHolder.class);
            this.register(PacketBound.CLIENTBOUND, ChunkEvent.class);
            this.register(PacketBound.CLIENTBOUND, LoginSuccessPacket.class);
            this.register(PacketBound.CLIENTBOUND, IntValue2.class);
            this.register(PacketBound.SERVERBOUND, LoginStartPacket.class);
            this.register(PacketBound.SERVERBOUND, KeyResponsePacket.class);
        }
    };

    private static final Map<Integer, Codec> BY_ID = Maps.newHashMap();
    private static final Map<Class<?>, Codec> BY_PACKET = Maps.newHashMap();
    private final int id;
    private final Map<PacketBound, BiMap<Integer, Class<?>>> packets = Maps.newEnumMap(PacketBound.class);

    Codec(int id) {
        this.id = id;
    }

    protected void register(PacketBound direction, Class<?> packetClass) {
        BiMap<Integer, Class<?>> ids = this.packets.get(direction);
        this.register(direction, ids == null ? 0 : ids.size(), packetClass);
    }

    protected void register(PacketBound direction, int id, Class<?> packetClass) {
        BiMap<Integer, Class<?>> ids = this.packets.get(direction);
        if (ids == null) {
            ids = HashBiMap.create();
            this.packets.put(direction, ids);
        }
        if (ids.containsValue(packetClass)) {
            throw new IllegalArgumentException(direction + " packet " + packetClass + " is already known to ID " + ids.inverse().get(packetClass));
        }
        ids.put(id, packetClass);
    }

    public Integer getPacketId(PacketBound direction, Packet packet) {
        BiMap<Integer, Class<?>> ids = this.packets.get(direction);
        return ids == null ? null : ids.inverse().get(packet.getClass());
    }

    public Packet createPacket(PacketBound direction, int packetId) throws InstantiationException, IllegalAccessException {
        BiMap<Integer, Class<?>> ids = this.packets.get(direction);
        Class<?> packetClass = ids == null ? null : ids.get(packetId);
        return packetClass == null ? null : (Packet) packetClass.newInstance();
    }

    public int getId() {
        return this.id;
    }

    public static Codec byId(int id) {
        return BY_ID.get(id);
    }

    public static Codec forPacket(Packet packet) {
        return BY_PACKET.get(packet.getClass());
    }

    static {
        for (Codec state : values()) {
            BY_ID.put(state.id, state);
            for (BiMap<Integer, Class<?>> ids : state.packets.values()) {
                for (Class<?> packetClass : ids.values()) {
                    BY_PACKET.put(packetClass, state);
                }
            }
        }
    }
}
