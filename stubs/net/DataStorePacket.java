package net;

// SKELETON
public class DataStorePacket {
}
