package net;

public class AudioHandler {
}
