/*
 * Program entry point that forwards the command-line arguments unchanged to Main.run, alongside a
 * static int flag whose checkFlag returns 23 while the flag is 0 and 0 otherwise.
 */
package bootstrap;

import net.Main;

public class Bootstrap {

    private static int flag;
    static{
        if(checkFlag() == 0){
            Bootstrap.setFlag(56);
        }
    }

    public static void main(String[] args) {
        Main.run(args);
    }
    public static void setFlag(int flag) {
        Bootstrap.flag = flag;
    }
    public static int getFlag() {
        return flag;
    }
    public static int checkFlag() {
        if(getFlag() == 0){
            return 23;
        }
        return 0;
    }
}
