package net;

// SKELETON
public class TaskPayload {
}
