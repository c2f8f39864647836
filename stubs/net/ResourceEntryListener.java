package net;

public class ResourceEntryListener {
}
