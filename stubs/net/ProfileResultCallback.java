package net;

// SKELETON
public class ProfileResultCallback {
}
