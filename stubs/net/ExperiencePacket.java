package net;

// SKELETON
public class ExperiencePacket {
}
