package net;

// SKELETON
public class OpenToLanScreen {
}
