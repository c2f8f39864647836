package net;

// SKELETON
public class Protocol {
}
