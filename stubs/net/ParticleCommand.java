package net;

// SKELETON
public class ParticleCommand {
}
