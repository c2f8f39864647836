package net;

// SKELETON
public class ProfileLookups {
}
