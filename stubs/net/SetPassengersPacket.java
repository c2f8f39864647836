package net;

// SKELETON
public class SetPassengersPacket {
}
