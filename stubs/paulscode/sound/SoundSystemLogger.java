package paulscode.sound;

// Stand-in for the sound library's message logger (not rebuilt here); messages go to standard out / err.
public class SoundSystemLogger {
    public void message(String message, int indent) {
        System.out.println(message);
    }

    public void importantMessage(String message, int indent) {
        System.out.println(message);
    }

    public void errorMessage(String className, String message, int indent) {
        System.err.println(className + ": " + message);
    }
}
