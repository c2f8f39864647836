package net;

// SKELETON
public class ProfileButton {
}
