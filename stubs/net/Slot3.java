package net;

public interface Slot3 {
}
