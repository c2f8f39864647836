package net;

public class SaveSlotList {
}
