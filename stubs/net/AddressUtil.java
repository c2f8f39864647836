package net;

// SKELETON
public class AddressUtil {
}
