package net;

public class SliderButton {
}
