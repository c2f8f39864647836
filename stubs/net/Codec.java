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
    PLAY(0) {
        {
            this.register(PacketBound.CLIENTBOUND, ActionPacket.class);
            this.register(PacketBound.CLIENTBOUND, AnimationPacket.class);
            this.register(PacketBound.CLIENTBOUND, ArmorContainer.class);
            this.register(PacketBound.CLIENTBOUND, AudioSettings.class);
            this.register(PacketBound.CLIENTBOUND, BlockMarker.class);
            this.register(PacketBound.CLIENTBOUND, BlockPlacement.class);
            this.register(PacketBound.CLIENTBOUND, BlockPositionPacket.class);
            this.register(PacketBound.CLIENTBOUND, BytePacket.class);
            this.register(PacketBound.CLIENTBOUND, ChunkData2.class);
            this.register(PacketBound.CLIENTBOUND, ChunkDataPacket.class);
            this.register(PacketBound.CLIENTBOUND, ChunkPosition.class);
            this.register(PacketBound.CLIENTBOUND, CombatEvent.class);
            this.register(PacketBound.CLIENTBOUND, DataPacket.class);
            this.register(PacketBound.CLIENTBOUND, DataPacket2.class);
            this.register(PacketBound.CLIENTBOUND, DualRefPacket.class);
            this.register(PacketBound.CLIENTBOUND, EntitySpawnPacket.class);
            this.register(PacketBound.CLIENTBOUND, EntityStatusPacket.class);
            this.register(PacketBound.CLIENTBOUND, EntityStatusPacket2.class);
            this.register(PacketBound.CLIENTBOUND, Flags.class);
            this.register(PacketBound.CLIENTBOUND, ExtendedData.class);
            this.register(PacketBound.CLIENTBOUND, SettingsPacket.class);
            this.register(PacketBound.CLIENTBOUND, Holder.class);
            this.register(PacketBound.CLIENTBOUND, IntArray.class);
            this.register(PacketBound.CLIENTBOUND, IntMapPacket.class);
            this.register(PacketBound.CLIENTBOUND, IntPacket.class);
            this.register(PacketBound.CLIENTBOUND, IntPacketData.class);
            this.register(PacketBound.CLIENTBOUND, ItemData.class);
            this.register(PacketBound.CLIENTBOUND, ItemList2.class);
            this.register(PacketBound.CLIENTBOUND, ItemUpdatePacket.class);
            this.register(PacketBound.CLIENTBOUND, LongPairPacket.class);
            this.register(PacketBound.CLIENTBOUND, OwnerSlot.class);
            this.register(PacketBound.CLIENTBOUND, PacketInt.class);
            this.register(PacketBound.CLIENTBOUND, PacketPayload.class);
            this.register(PacketBound.CLIENTBOUND, PacketPayload2.class);
            this.register(PacketBound.CLIENTBOUND, PacketPlayerPosLook.class);
            this.register(PacketBound.CLIENTBOUND, ParameterPacket.class);
            this.register(PacketBound.CLIENTBOUND, ParticlePacket.class);
            this.register(PacketBound.CLIENTBOUND, PayloadMessage.class);
            this.register(PacketBound.CLIENTBOUND, PlayerInfoPacket.class);
            this.register(PacketBound.CLIENTBOUND, PlayerSnapshot.class);
            this.register(PacketBound.CLIENTBOUND, PlayerState3.class);
            this.register(PacketBound.CLIENTBOUND, Region.class);
            this.register(PacketBound.CLIENTBOUND, ScoreUpdatePacket.class);
            this.register(PacketBound.CLIENTBOUND, ScoreboardTeam.class);
            this.register(PacketBound.CLIENTBOUND, SerializedPoint.class);
            this.register(PacketBound.CLIENTBOUND, SizedEntryList.class);
            this.register(PacketBound.CLIENTBOUND, SlotArray.class);
            this.register(PacketBound.CLIENTBOUND, SpawnEntityPacket.class);
            this.register(PacketBound.CLIENTBOUND, SpawnMobPacket.class);
            this.register(PacketBound.CLIENTBOUND, SpawnObjectPacket.class);
            this.register(PacketBound.CLIENTBOUND, StackSlotPacket.class);
            this.register(PacketBound.CLIENTBOUND, StatePacket.class);
            this.register(PacketBound.CLIENTBOUND, StatusPacket.class);
            this.register(PacketBound.CLIENTBOUND, StringArrayPacket.class);
            this.register(PacketBound.CLIENTBOUND, Tagged.class);
            this.register(PacketBound.CLIENTBOUND, TaggedRecord.class);
            this.register(PacketBound.CLIENTBOUND, TargetPacket.class);
            this.register(PacketBound.CLIENTBOUND, TitlePacket.class);
            this.register(PacketBound.CLIENTBOUND, TypedToggle.class);
            this.register(PacketBound.CLIENTBOUND, Region2.class);
            this.register(PacketBound.CLIENTBOUND, WorldBorderPacket.class);
            this.register(PacketBound.CLIENTBOUND, AttachPacket.class);
            this.register(PacketBound.CLIENTBOUND, TeleportPacket.class);
            this.register(PacketBound.CLIENTBOUND, MoveRotatePacket.class);
            this.register(PacketBound.CLIENTBOUND, RelativeMovePacket.class);
            this.register(PacketBound.CLIENTBOUND, RotatePacket.class);
            this.register(PacketBound.CLIENTBOUND, HeadRotatePacket.class);
            this.register(PacketBound.CLIENTBOUND, SetPassengersPacket.class);
            this.register(PacketBound.CLIENTBOUND, EquipmentPacket.class);
            this.register(PacketBound.CLIENTBOUND, CameraPacket.class);
            this.register(PacketBound.CLIENTBOUND, GameStatePacket.class);
            this.register(PacketBound.CLIENTBOUND, ResourcePackPacket.class);
            this.register(PacketBound.CLIENTBOUND, PotionEffectPacket.class);
            this.register(PacketBound.CLIENTBOUND, ChunkBulkPacket.class);
            this.register(PacketBound.CLIENTBOUND, AbilitiesPacket.class);
            this.register(PacketBound.CLIENTBOUND, CloseWindowPacket.class);
            this.register(PacketBound.CLIENTBOUND, PositionPacket.class);
            this.register(PacketBound.SERVERBOUND, NoOpPacket.class);
            this.register(PacketBound.SERVERBOUND, StringPacket.class);
            this.register(PacketBound.SERVERBOUND, NamedDataHolder.class);
            this.register(PacketBound.SERVERBOUND, OwnerPacket.class);
            this.register(PacketBound.SERVERBOUND, SettingEntry.class);
            this.register(PacketBound.SERVERBOUND, FlagPacket.class);
            this.register(PacketBound.SERVERBOUND, BytePairPacket.class);
            this.register(PacketBound.SERVERBOUND, ClickWindowPacket.class);
            this.register(PacketBound.SERVERBOUND, CustomPayloadPacket.class);
            this.register(PacketBound.SERVERBOUND, InteractEntityPacket.class);
            this.register(PacketBound.SERVERBOUND, IntValue.class);
            this.register(PacketBound.SERVERBOUND, Vector2Data.class);
            this.register(PacketBound.SERVERBOUND, ShortPacket.class);
            this.register(PacketBound.SERVERBOUND, EntityPacket.class);
            this.register(PacketBound.SERVERBOUND, EntityUuidReference.class);
            this.register(PacketBound.SERVERBOUND, NamedRef.class);
            this.register(PacketBound.SERVERBOUND, SessionPacket.class);
            this.register(PacketBound.SERVERBOUND, AbstractPacket.class);
            this.register(PacketBound.SERVERBOUND, PacketSend.class);
            this.register(PacketBound.SERVERBOUND, PacketRotation.class);
            this.register(PacketBound.SERVERBOUND, PositionRotationPacket.class);
            this.register(PacketBound.SERVERBOUND, EntityActionPacket.class);
            this.register(PacketBound.SERVERBOUND, PlayerDiggingPacket.class);
            this.register(PacketBound.SERVERBOUND, SwingPacket.class);
            this.register(PacketBound.SERVERBOUND, SignUpdatePacket.class);
            this.register(PacketBound.SERVERBOUND, SetSlotPacket.class);
            this.register(PacketBound.SERVERBOUND, SingleBytePacket.class);
            this.register(PacketBound.SERVERBOUND, ReservedPacketA.class);
            this.register(PacketBound.SERVERBOUND, ReservedPacketB.class);
            this.register(PacketBound.SERVERBOUND, AbilitiesPacket.class);
            this.register(PacketBound.SERVERBOUND, CloseWindowPacket.class);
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
        if (ids == null) {
            ids = HashBiMap.create();
            this.packets.put(direction, ids);
        }
        if (ids.containsValue(packetClass)) {
            throw new IllegalArgumentException(direction + " packet " + packetClass + " is already known to ID " + ids.inverse().get(packetClass));
        }
        ids.put(ids.size(), packetClass);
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
