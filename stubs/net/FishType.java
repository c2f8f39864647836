package net;

public class FishType {
}
