package net;

// SKELETON
public class PipelineHelper {
}
