package net;

// SKELETON
public class ProfileListType {
}
