package net;

// SKELETON
public class ProfileTokenAdapter {
}
