package net;

// SKELETON
public class PipelineUtil {
}
