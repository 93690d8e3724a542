package com.lantalia.mediaplayer;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/** Runs a fixed shell command and returns its first output line, or null when there is none. */
public class ExecShell {
    public enum SHELL_CMD {
        check_su_binary(new String[] {"/system/xbin/which", "su"});

        final String[] command;

        SHELL_CMD(String[] command) {
            this.command = command;
        }
    }

    public String executeCommand(SHELL_CMD shellCmd) {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(shellCmd.command);
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            return in.readLine();
        } catch (Exception e) {
            return null;
        } finally {
            if (process != null) process.destroy();
        }
    }
}
