package net;

import java.io.File;

import org.lwjgl.Sys;

/**
 * Opens a file or folder with the system's default program.
 */
public class FileOpener {

    public static void open(File file) {
        Sys.openURL(file.toURI().toString());
    }
}
