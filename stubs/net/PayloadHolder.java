package net;

// SKELETON
public class PayloadHolder {
}
