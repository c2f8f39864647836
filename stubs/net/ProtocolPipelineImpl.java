package net;

// SKELETON
public class ProtocolPipelineImpl {
}
