package net;

public class FlagRecorder {
}
