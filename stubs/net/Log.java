package net;

// Stand-in for the host client's shared configuration and logging helpers (not rebuilt here).
public class Log {
}
