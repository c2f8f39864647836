package net;

public class SoundSliderWidget {
}
