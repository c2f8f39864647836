package net;

public class ResourceKey {
}
