package net;

public class LabelRenderEvent {
}
