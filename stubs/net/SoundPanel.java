package net;

public class SoundPanel {
}
