package net;

// SKELETON
public class EquipmentPacket {
}
