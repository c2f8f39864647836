package net;

// SKELETON
public class PackDownloadCallback {
}
